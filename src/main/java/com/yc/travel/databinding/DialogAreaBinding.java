/*
 * Typed view holder for R.layout.dialog_area. It exposes two text views, a plain view and a
 * WheelView as final fields, plus a bindable click listener. The subclass must apply that listener
 * through setOnClick. inflate builds a new view tree from the layout, and bind wraps an existing
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent(). getOnClick
 * returns the listener that was last set, or null if none has been set.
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

import com.contrarywind.view.WheelView;
import com.yc.travel.R;

public abstract class DialogAreaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View view;

  @NonNull
  public final WheelView wheelView;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views are assigned once here and stay fixed for the life of the binding.
   */
  protected DialogAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, View view, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.view = view;
    this.wheelView = wheelView;
  }

  /**
   * The implementation stores the listener and queues a rebind, and that rebind attaches it to
   * tvCancel and tvConfirm.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the dialog view is not added
    // to it.
    return ViewDataBinding.<DialogAreaBinding>inflateInternal(inflater, R.layout.dialog_area, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<DialogAreaBinding>inflateInternal(inflater, R.layout.dialog_area, null, false, component);
  }

  public static DialogAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from dialog_area instead of inflating a new one.
    return (DialogAreaBinding)bind(component, view, R.layout.dialog_area);
  }
}
