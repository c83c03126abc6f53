/*
 * Typed binding for R.layout.activity_license_plate that exposes no views and no variables, only
 * the common ViewDataBinding behaviour and the root. The inflate overloads build the view tree
 * from the layout, and bind wraps an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;

public abstract class LicensePlate extends ViewDataBinding {
  /**
   * No fields are set here; everything goes to ViewDataBinding.
   */
  protected LicensePlate(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LicensePlate inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicensePlate inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<LicensePlate>inflateInternal(inflater, R.layout.activity_license_plate, root, attachToRoot, component);
  }

  @NonNull
  public static LicensePlate inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicensePlate inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<LicensePlate>inflateInternal(inflater, R.layout.activity_license_plate, null, false, component);
  }

  public static LicensePlate bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LicensePlate bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from activity_license_plate instead of inflating a new one.
    return (LicensePlate)bind(component, view, R.layout.activity_license_plate);
  }
}
