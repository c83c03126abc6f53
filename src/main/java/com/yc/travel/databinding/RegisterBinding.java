/*
 * Abstract binding of the register screen. It holds the title bar, the phone field, the code
 * field, the two password fields, the protocol row and its text, the hint and the commit button.
 * It also holds the bindable RegisterViewModel, which subclasses set through setViewModel. The
 * three static factories all use the default binding component and the register layout.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.yc.travel.viewmodel.RegisterViewModel;

/**
 * Base binding for R.layout.activity_register; RegisterBindingImpl fills these fields from the
 * mapped views.
 */
public abstract class RegisterBinding extends ViewDataBinding {
    @NonNull
    public final LoginTitleView appbar;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwd2;
    @NonNull
    public final EditText etVerificationCode;
    @NonNull
    public final LinearLayout llProtocol;
    @NonNull
    public final Button tvCommit;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final EditText tvPhone;
    @NonNull
    public final TextView tvProtocol;

    /**
     * getViewModel returns this field. It stays null until setViewModel runs, so a read before
     * then gets null.
     */
    @Nullable
    @Bindable
    protected RegisterViewModel mViewModel;

    /**
     * The views are stored as the subclass passes them, in this order. localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected RegisterBinding(@Nullable Object bindingComponent, @Nullable View root, int localFieldCount,
            LoginTitleView appbar, EditText etPwd, EditText etPwd2, EditText etVerificationCode,
            LinearLayout llProtocol, Button tvCommit, TextView tvHint, EditText tvPhone, TextView tvProtocol) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.etPwd = etPwd;
        this.etPwd2 = etPwd2;
        this.etVerificationCode = etVerificationCode;
        this.llProtocol = llProtocol;
        this.tvCommit = tvCommit;
        this.tvHint = tvHint;
        this.tvPhone = tvPhone;
        this.tvProtocol = tvProtocol;
    }

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater gives the root no layout params from a parent, and with
        // false it is not attached. The caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    public static RegisterBinding bind(@NonNull View root) {
        return (RegisterBinding) bind(DataBindingUtil.getDefaultComponent(), root, R.layout.activity_register);
    }
}
