/*
 * Public binding type for activity_login_main. It holds the login, register and tourists text
 * views from the generated subclass, plus two bindable variables, an ExperienceViewModel and a
 * click listener, whose setters the subclass implements. All the static inflate and bind overloads
 * go to R.layout.activity_login_main. The non-deprecated ones pass DataBindingUtil's default
 * component and cast the framework's result to this type.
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
import com.yc.travel.viewmodel.ExperienceViewModel;

public abstract class LoginMain extends ViewDataBinding {
   
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvTourists;
    @Nullable
    @Bindable
    protected ExperienceViewModel mViewModel;
    /**
     * Listener set through setOnClick; the subclass puts it on all three text views.
     */
    @Nullable
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; here that is one.
     */
    protected LoginMain(@Nullable Object bindingComponent, @Nullable View root, int localFieldCount, TextView tvLogin, TextView tvRegister, TextView tvTourists) {
        super(bindingComponent, root, localFieldCount);

        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvTourists = tvTourists;
    }

    public abstract void setViewModel(@Nullable ExperienceViewModel viewModel);

    @Nullable
    public ExperienceViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }

    @NonNull
    public static LoginMain inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static LoginMain inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and, when attachToRoot is true, adds the new view to root.
        return (LoginMain)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_main, root, attachToRoot, component);
    }

    @NonNull
    public static LoginMain inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull

    public static LoginMain inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LoginMain)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_main, null, false, component);
    }
    @NonNull

    public static LoginMain bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated

    public static LoginMain bind(@NonNull View root, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (LoginMain)bind(component, root, R.layout.activity_login_main);
    }
}
