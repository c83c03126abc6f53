/*
 * Binds the web page screen layout argclib_common_act_com_web to typed references for a back
 * button, a toolbar, a title text and an X5WebView, plus four bindable values for toolbar colors,
 * toolbar visibility and the title. Callers get an instance through inflate or bind and then use
 * the abstract setters. A subclass implements those setters to record each change and schedule the
 * views to be refreshed. The getters only read the protected fields, so before any setter runs
 * they return the Java defaults 0, false and null.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.R;
import com.solviza.argc.webview.X5WebView;

public abstract class CommonWebView extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final X5WebView webView;

  /**
   * Toolbar background color; the subclass treats 0 as not set and applies a fallback color
   * instead.
   */
  @Bindable
  protected int mColorAccent;

  @Bindable
  protected int mColorAccentTint;

  @Bindable
  protected boolean mHideTitleBar;

  @Bindable
  protected String mTitle;

  /**
   * The view arguments arrive already located in the inflated layout; the count goes to
   * ViewDataBinding as the number of observable fields the binding may track.
   */
  protected CommonWebView(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ConstraintLayout toolbar, TextView tvTitle, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setColorAccent(int colorAccent);

  public int getColorAccent() {
    return mColorAccent;
  }

  public abstract void setColorAccentTint(int colorAccentTint);

  public int getColorAccentTint() {
    return mColorAccentTint;
  }

  public abstract void setHideTitleBar(boolean hideTitleBar);

  public boolean getHideTitleBar() {
    return mHideTitleBar;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static CommonWebView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CommonWebView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps it in its binding; with attachToRoot true the new view is
    // added to root, otherwise a non-null root only supplies layout parameters.
    return ViewDataBinding.<CommonWebView>inflateInternal(inflater, R.layout.argclib_common_act_com_web, root, attachToRoot, component);
  }

  @NonNull
  public static CommonWebView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CommonWebView inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view stays detached and has no parent layout parameters until the
    // caller adds it.
    return ViewDataBinding.<CommonWebView>inflateInternal(inflater, R.layout.argclib_common_act_com_web, null, false, component);
  }

  public static CommonWebView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CommonWebView bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (CommonWebView)bind(component, view, R.layout.argclib_common_act_com_web);
  }
}
