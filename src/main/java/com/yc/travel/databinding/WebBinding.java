/*
 * Typed access to the fragment_web layout, exposing its title bar and web view as final fields
 * plus a bindable click listener. setOnClick is left abstract, so the implementing class decides
 * how a new listener is stored and pushed into views. getOnClick returns whatever mOnClick holds.
 * The inflate and bind overloads resolve to inflateInternal or bind with R.layout.fragment_web,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.webview.ArgcBridgeWebView;
import com.yc.travel.AppBarTitle;
import com.yc.travel.R;

@SuppressWarnings("unused")
public abstract class WebBinding extends ViewDataBinding {
  @NonNull
  public final AppBarTitle appBarTitle;

  /**
   * Marks onClick as a bindable property with an id in BR; the implementing class fills the field.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @NonNull
  public final ArgcBridgeWebView web;

  protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarTitle appBarTitle, ArgcBridgeWebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.web = web;
  }

  /**
   * Implementations store the listener in mOnClick and schedule a rebind so the layout picks it
   * up.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<WebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static WebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of the fragment_web layout.
    return (WebBinding)bind(component, view, R.layout.fragment_web);
  }
}
