/*
 * Binds the dialog layout argclib_common_dialog_common to typed references for its title, message,
 * a text input with its button, a row of cancel, neutral and confirm buttons with dividers, and
 * the container holding them. It declares no bindable values, so callers read and change the views
 * directly after getting an instance from inflate or bind. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and every bind overload ends in the library's
 * bind with it.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.R;

public abstract class ConfirmView extends ViewDataBinding {

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnInput;

  @NonNull
  public final TextView btnNeutral;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgBtnGroup;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * Takes the views already located in the inflated layout; a subclass must pass its array entries
   * in exactly this parameter order.
   */
  protected ConfirmView(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, TextView btnInput, TextView btnNeutral,
      ConstraintLayout container, EditText etInput, TextView tvMsg, TextView tvTitle,
      LinearLayout vgBtnGroup, View viewDivider, View viewDivider2, View viewDivider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnInput = btnInput;
    this.btnNeutral = btnNeutral;
    this.container = container;
    this.etInput = etInput;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.vgBtnGroup = vgBtnGroup;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  @NonNull
  public static ConfirmView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the application-wide default binding component, which is null when none is
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ConfirmView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the dialog view is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<ConfirmView>inflateInternal(inflater, R.layout.argclib_common_dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmView inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the view goes, for example as a
    // dialog's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ConfirmView inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<ConfirmView>inflateInternal(inflater, R.layout.argclib_common_dialog_common, null, false, component);
  }

  public static ConfirmView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ConfirmView bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of creating a new one.
    return (ConfirmView)bind(component, view, R.layout.argclib_common_dialog_common);
  }
}
