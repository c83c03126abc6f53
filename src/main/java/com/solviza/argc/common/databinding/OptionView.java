/*
 * Declares the cancel button and options container and offers typed ways to inflate or bind
 * argclib_common_dialog_option. Every overload passes a component, and the short forms use
 * DataBindingUtil's default one.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.R;

public abstract class OptionView extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  /**
   * Public and final, so callers reach it as a field; nothing here binds data to it.
   */
  @NonNull
  public final LinearLayout vgOptions;

  protected OptionView(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, LinearLayout vgOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.vgOptions = vgOptions;
  }

  @NonNull
  public static OptionView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptionView>inflateInternal(inflater, R.layout.argclib_common_dialog_option, root, attachToRoot, component);
  }

  @NonNull
  public static OptionView inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent: the layout is inflated with root null and attachToRoot false, so
    // its root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OptionView>inflateInternal(inflater, R.layout.argclib_common_dialog_option, null, false, component);
  }

  public static OptionView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionView bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to OptionView.
    return (OptionView)bind(component, view, R.layout.argclib_common_dialog_option);
  }
}
