/*
 * Binds the toolbar layout. Both inflate and bind resolve to the same layout resource and return a
 * ToolbarView. The overloads without a component pass the default binding component on to the
 * component-taking ones.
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

public abstract class ToolbarView extends ViewDataBinding {

  protected ToolbarView(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToolbarView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the toolbar layout and returns the binding created for it. With
    // attachToRoot true the view is also added to root.
    return ViewDataBinding.<ToolbarView>inflateInternal(inflater, R.layout.argclib_common_layout_toolbar, root, attachToRoot, component);
  }

  public static ToolbarView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarView bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the cast only holds for bindings of the toolbar layout.
    return (ToolbarView)bind(component, view, R.layout.argclib_common_layout_toolbar);
  }
}
