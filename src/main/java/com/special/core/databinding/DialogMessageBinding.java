/*
 * Abstract binding for the base_dialog_message layout: four TextViews plus four bindable strings
 * that feed them. The getters read the protected m-fields directly. The setters are abstract, so
 * DialogMessageBindingImpl can store the value, mark its dirty bit, notify listeners and schedule
 * a rebind in one call. The static inflate and bind methods resolve the concrete class through
 * this layout's resource id, in the same way as the other binding classes.
 */
package com.special.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.special.core.R;

public abstract class DialogMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogsureornoContent;

  @NonNull
  public final TextView tvDialogsureornoTitle;

  /**
   * These fields start null. In the Impl, a null title hides the title view and a null msg hides
   * the message area, while a null cancel or confirm only sets that text.
   */
  @Bindable
  protected String mCancel;

  @Bindable
  protected String mConfirm;

  @Bindable
  protected String mMsg;

  @Bindable
  protected String mTitle;

  /**
   * The four TextViews arrive in alphabetical order of field name. Because all share one type, a
   * swapped argument in a subclass would still compile but fill the wrong field.
   */
  protected DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancle, TextView tvConfirm, TextView tvDialogsureornoContent,
      TextView tvDialogsureornoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvDialogsureornoContent = tvDialogsureornoContent;
    this.tvDialogsureornoTitle = tvDialogsureornoTitle;
  }

  public abstract void setCancel(@Nullable String cancel);

  @Nullable
  public String getCancel() {
    return mCancel;
  }

  public abstract void setConfirm(@Nullable String confirm);

  @Nullable
  public String getConfirm() {
    return mConfirm;
  }

  public abstract void setMsg(@Nullable String msg);

  @Nullable
  public String getMsg() {
    return mMsg;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component set through DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated dialog view
    // is not added to it.
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.base_dialog_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the dialog's root view goes.
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.base_dialog_message, null, false, component);
  }

  public static DialogMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws IllegalArgumentException when the view's tag is not
    // "layout/base_dialog_message_0". The cast relies on it building this type.
    return (DialogMessageBinding)bind(component, view, R.layout.base_dialog_message);
  }
}
