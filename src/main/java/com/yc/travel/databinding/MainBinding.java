/*
 * Binding type for the activity_main layout, exposing its fragment container and MagicIndicator as
 * final fields, with no bindable variables. Each inflate and bind overload either fills in the
 * default component or ends in the library's inflateInternal or bind with R.layout.activity_main.
 * Inflating without a parent passes a null root and attachToRoot false.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragmentContent, MagicIndicator magicIndicator) {
    // _localFieldCount is passed through from the subclass, which gives 0 because this layout
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContent = flFragmentContent;
    this.magicIndicator = magicIndicator;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root view is returned detached, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainBinding)bind(component, view, R.layout.activity_main);
  }
}
