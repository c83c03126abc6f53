/*
 * Typed view holder for R.layout.activity_guide_page. It exposes a Banner and a TextView as final
 * fields. inflate builds a new view tree from the layout, and bind wraps an existing view. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent().
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;
import com.youth.banner.Banner;

public abstract class GuidePage extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tv;

  /**
   * Both views are assigned once here and stay fixed for the life of the binding.
   */
  protected GuidePage(Object _bindingComponent, View _root, int _localFieldCount, Banner banner,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tv = tv;
  }

  @NonNull
  public static GuidePage inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidePage inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<GuidePage>inflateInternal(inflater, R.layout.activity_guide_page, root, attachToRoot, component);
  }

  @NonNull
  public static GuidePage inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidePage inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<GuidePage>inflateInternal(inflater, R.layout.activity_guide_page, null, false, component);
  }

  public static GuidePage bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidePage bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from activity_guide_page instead of inflating a new one.
    return (GuidePage)bind(component, view, R.layout.activity_guide_page);
  }
}
