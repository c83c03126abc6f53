/*
 * Gives typed inflate and bind entry points for argclib_common_item_tip_search. The binding
 * exposes no view fields or variables, only the root through the base class.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.R;

public abstract class TipSearchItemView extends ViewDataBinding {

  protected TipSearchItemView(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TipSearchItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipSearchItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; either way the binding for the
    // inflated layout is returned.
    return ViewDataBinding.<TipSearchItemView>inflateInternal(inflater, R.layout.argclib_common_item_tip_search, root, attachToRoot, component);
  }

  public static TipSearchItemView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipSearchItemView bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the result is cast to TipSearchItemView.
    return (TipSearchItemView)bind(component, view, R.layout.argclib_common_item_tip_search);
  }
}
