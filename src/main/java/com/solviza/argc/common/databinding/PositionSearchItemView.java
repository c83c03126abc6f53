/*
 * Holds the four views of a search-result row and the PoiItem shown in it. Static inflate and bind
 * entry points all resolve to the same row layout. Subclasses supply setPoiItem, which must store
 * the item and schedule the text refresh, while getPoiItem only reads the stored value.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.solviza.argc.common.R;

public abstract class PositionSearchItemView extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final View viewLine;

  /**
   * Marked bindable so a change can be announced through its BR id; in the shown code only the
   * subclass setPoiItem writes it.
   */
  @Bindable
  protected PoiItem mPoiItem;

  protected PositionSearchItemView(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvAddress, TextView tvKeyword, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
    this.tvKeyword = tvKeyword;
    this.viewLine = viewLine;
  }

  public abstract void setPoiItem(@Nullable PoiItem poiItem);

  @Nullable
  public PoiItem getPoiItem() {
    return mPoiItem;
  }

  @NonNull
  public static PositionSearchItemView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionSearchItemView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only supplies layout params, and the inflated row is
    // returned detached.
    return ViewDataBinding.<PositionSearchItemView>inflateInternal(inflater, R.layout.argclib_common_item_position_search, root, attachToRoot, component);
  }

  @NonNull
  public static PositionSearchItemView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionSearchItemView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row gets no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<PositionSearchItemView>inflateInternal(inflater, R.layout.argclib_common_item_position_search, null, false, component);
  }

  @NonNull
  public static PositionSearchItemView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionSearchItemView bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this row layout, or the result is not a binding of
    // this type.
    return (PositionSearchItemView)bind(component, view, R.layout.argclib_common_item_position_search);
  }
}
