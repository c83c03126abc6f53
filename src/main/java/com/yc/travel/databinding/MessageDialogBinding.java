/*
 * Binding type for the base_dialog_message_copy layout, holding three TextViews and three bindable
 * values: title, msg and isSingle. Each getter returns its protected field, which stays null until
 * the subclass's setter stores a value, since the setters here are abstract. The inflate and bind
 * overloads supply the default component where none is given, and end in the library's
 * inflateInternal or bind for that layout.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;

public abstract class MessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView t;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMsg;

  /**
   * A boxed Boolean, so null is a third state besides true and false. Unboxing a null value
   * directly would throw NullPointerException.
   */
  @Bindable
  protected Boolean mIsSingle;

  protected MessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView t, TextView tvCancle, TextView tvConfirm) {
    // The three views arrive from the subclass already cast, in the same order as the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.t = t;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setMsg(@Nullable String msg);

  @Nullable
  public String getMsg() {
    return mMsg;
  }

  public abstract void setIsSingle(@Nullable Boolean isSingle);

  @Nullable
  public Boolean getIsSingle() {
    return mIsSingle;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageDialogBinding>inflateInternal(inflater, R.layout.base_dialog_message_copy, root, attachToRoot, component);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned detached and must be added to
    // a parent by the caller.
    return ViewDataBinding.<MessageDialogBinding>inflateInternal(inflater, R.layout.base_dialog_message_copy, null, false, component);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageDialogBinding)bind(component, view, R.layout.base_dialog_message_copy);
  }
}
