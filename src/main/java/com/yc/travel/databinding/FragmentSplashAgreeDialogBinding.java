/*
 * Typed view holder for R.layout.fragment_splash_agree_dialog. It exposes four text views as final
 * fields: cancel, confirm, tvContent and tvTitle. The layout declares no variables, so text and
 * listeners can only be set through these fields. inflate builds a new view tree from the layout,
 * and bind wraps an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSplashAgreeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four views are assigned once here and stay fixed for the life of the binding.
   */
  protected FragmentSplashAgreeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSplashAgreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashAgreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentSplashAgreeDialogBinding>inflateInternal(inflater, R.layout.fragment_splash_agree_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashAgreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashAgreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentSplashAgreeDialogBinding>inflateInternal(inflater, R.layout.fragment_splash_agree_dialog, null, false, component);
  }

  public static FragmentSplashAgreeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashAgreeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from fragment_splash_agree_dialog instead of inflating a new one.
    return (FragmentSplashAgreeDialogBinding)bind(component, view, R.layout.fragment_splash_agree_dialog);
  }
}
