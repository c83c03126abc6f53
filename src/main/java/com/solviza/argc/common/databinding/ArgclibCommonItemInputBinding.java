/*
 * Typed binding for the argclib_common_item_input layout. It gives direct access to the input
 * field, the label and value texts, two icons and a divider, plus one bindable Boolean that
 * controls the input field. setInputVisible is abstract and implemented by
 * ArgclibCommonItemInputBindingImpl, and the getter returns the stored value, which may be null.
 * Every static inflate and bind overload goes through ViewDataBinding with this layout, using the
 * default binding component when none is given.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.R;

public abstract class ArgclibCommonItemInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivLabelIcon;

  @NonNull
  public final ImageView ivValueIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewDivider;

  /**
   * A boxed Boolean that can be null; when it is null, the implementation passes false to
   * visibleOrGone.
   */
  @Bindable
  protected Boolean mInputVisible;

  /**
   * The views arrive already resolved from the layout; _localFieldCount is the number of
   * observable fields to track.
   */
  protected ArgclibCommonItemInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInput, ImageView ivLabelIcon, ImageView ivValueIcon,
      TextView tvLabel, TextView tvValue, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivLabelIcon = ivLabelIcon;
    this.ivValueIcon = ivValueIcon;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.viewDivider = viewDivider;
  }

  public abstract void setInputVisible(Boolean inputVisible);

  public Boolean getInputVisible() {
    return mInputVisible;
  }

  @NonNull
  public static ArgclibCommonItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArgclibCommonItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArgclibCommonItemInputBinding>inflateInternal(inflater, R.layout.argclib_common_item_input, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ArgclibCommonItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArgclibCommonItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArgclibCommonItemInputBinding>inflateInternal(inflater, R.layout.argclib_common_item_input, null, false, component);
  }

  /**
   * Binds a view that was inflated from this layout.
   */
  public static ArgclibCommonItemInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArgclibCommonItemInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ArgclibCommonItemInputBinding)bind(component, view, R.layout.argclib_common_item_input);
  }
}
