/*
 * Typed view holder for R.layout.layout_appbar. It exposes the app bar, the toolbar and two text
 * views as final fields, which are set once in the constructor. The inflate overloads build a new
 * view tree from the layout, and bind wraps a view that has already been inflated. Each overload
 * without a component parameter forwards to the matching one with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them in
 * through the constructor.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.yc.travel.R;

public abstract class AppBarTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitleHint;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it watches no
   * observable fields.
   */
  protected AppBarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Toolbar toolbar, TextView tvRight, TextView tvTitleHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitleHint = tvTitleHint;
  }

  @NonNull
  public static AppBarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<AppBarTitleBinding>inflateInternal(inflater, R.layout.layout_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<AppBarTitleBinding>inflateInternal(inflater, R.layout.layout_appbar, null, false, component);
  }

  public static AppBarTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from layout_appbar instead of inflating a new one.
    return (AppBarTitleBinding)bind(component, view, R.layout.layout_appbar);
  }
}
