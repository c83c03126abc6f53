/*
 * Abstract binding for the base_activity_single_fragment layout, exposing its three views with ids
 * as final fields. The static inflate and bind methods create or attach a binding. Each ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, and the library's
 * mapper, getDataBinder in DataBinderMapperImpl for this layout, then constructs
 * BaseActivitySingleFragmentBindingImpl.
 */
package com.special.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.special.core.R;

public abstract class BaseActivitySingleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBottomRight;

  @NonNull
  public final FrameLayout flActionBar;

  @NonNull
  public final FrameLayout fragContainerLayout;

  /**
   * The subclass passes views it has already located in the inflated tree. _localFieldCount is how
   * many observable fields the binding watches; the Impl passes 0.
   */
  protected BaseActivitySingleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBottomRight, FrameLayout flActionBar,
      FrameLayout fragContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottomRight = btnBottomRight;
    this.flActionBar = flActionBar;
    this.fragContainerLayout = fragContainerLayout;
  }

  @NonNull
  public static BaseActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component set through DataBindingUtil, which may be null, to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<BaseActivitySingleFragmentBinding>inflateInternal(inflater, R.layout.base_activity_single_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BaseActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the binding's root view to a container
    // itself.
    return ViewDataBinding.<BaseActivitySingleFragmentBinding>inflateInternal(inflater, R.layout.base_activity_single_fragment, null, false, component);
  }

  public static BaseActivitySingleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActivitySingleFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper throws IllegalArgumentException when the view's tag is not
    // "layout/base_activity_single_fragment_0". The cast relies on the mapper building this type
    // for this layout id.
    return (BaseActivitySingleFragmentBinding)bind(component, view, R.layout.base_activity_single_fragment);
  }
}
