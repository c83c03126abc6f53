/*
 * Public binding type for the activity_login layout. It holds the title view and three text views
 * passed in by the generated subclass, plus the view model field that the subclass's setter fills.
 * All the static inflate and bind methods go to the framework with R.layout.activity_login. The
 * non-deprecated ones supply DataBindingUtil's default component, and callers get the concrete
 * binding back, cast to this type.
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
import com.yc.travel.view.LoginTitleView;
import com.yc.travel.viewmodel.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding{



    @NonNull
    public final LoginTitleView appbar;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvReset;
    /**
     * Set only through setViewModel in the subclass, and null until then. getViewModel returns it
     * as stored.
     */
    @Nullable
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The view references
     * come from the subclass's mapped bindings array.
     */
    protected LoginBinding(@Nullable Object bindingComponent, @Nullable View root, int localFieldCount,  LoginTitleView appbar, TextView tvLogin, TextView tvRegister, TextView tvReset) {
        super(bindingComponent, root, localFieldCount);

        this.appbar = appbar;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvReset = tvReset;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_login and returns its binding. When attachToRoot is true, the
        // new view is also added to root.
        return (LoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull

    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull

    public static LoginBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated

    public static LoginBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (LoginBinding)bind(component, root, R.layout.activity_login);
    }

}
