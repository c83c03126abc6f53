/*
 * Declares the binding type for the activity_us_login layout. It holds ten of the layout's views
 * as final fields and one bindable view model. Setting the view model is left to a subclass, which
 * also runs the binding pass. Every factory method ends in the library's inflateInternal or bind
 * with that same layout id. The shorter overloads only fill in the default component, and inflate
 * without a parent also passes a null root with attachToRoot false.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;
import com.yc.travel.view.LoginTitleView;
import com.yc.travel.viewmodel.LoginUsViewModel;

public abstract class LoginUsBinding extends ViewDataBinding {
  @NonNull
  public final LoginTitleView appbar;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Stored by the subclass's setViewModel; getViewModel returns null until a view model has been
   * supplied.
   */
  @Bindable
  protected LoginUsViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the subclass's bindings array. _localFieldCount
   * tells the base class how many observable fields it may register.
   */
  protected LoginUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginTitleView appbar, EditText etAccount, EditText etVerificationCode,
      LinearLayout llProtocol, TextView tvArea, TextView tvCommit, TextView tvHint,
      TextView tvMail, TextView tvPhone, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.etAccount = etAccount;
    this.etVerificationCode = etVerificationCode;
    this.llProtocol = llProtocol;
    this.tvArea = tvArea;
    this.tvCommit = tvCommit;
    this.tvHint = tvHint;
    this.tvMail = tvMail;
    this.tvPhone = tvPhone;
    this.tvProtocol = tvProtocol;
  }

  public abstract void setViewModel(@Nullable LoginUsViewModel viewModel);

  @Nullable
  public LoginUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so a caller that names no component gets
    // whatever default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginUsBinding>inflateInternal(inflater, R.layout.activity_us_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached, so the caller
    // must add getRoot() to a parent itself.
    return ViewDataBinding.<LoginUsBinding>inflateInternal(inflater, R.layout.activity_us_login, null, false, component);
  }

  @NonNull
  public static LoginUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginUsBinding)bind(component, view, R.layout.activity_us_login);
  }
}
