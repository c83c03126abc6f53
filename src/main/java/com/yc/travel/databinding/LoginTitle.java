/*
 * Public binding type for layout_title_bar, holding its back image and its experience and title
 * text views. It has no variable setters. All the static inflate and bind overloads go to
 * R.layout.layout_title_bar. The non-deprecated ones pass DataBindingUtil's default component, and
 * each overload casts the framework's result to this type.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;

public abstract class LoginTitle extends ViewDataBinding{


    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvExperience;
    @NonNull
    public final TextView tvTitle;

    /**
     * View references arrive from the subclass's bindings array. The subclass passes a
     * localFieldCount of zero because nothing is observed.
     */
    protected LoginTitle(@Nullable Object bindingComponent, @Nullable View root, int localFieldCount,  ImageView ivBack,  TextView tvExperience,  TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvExperience = tvExperience;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LoginTitle inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull
    public static LoginTitle inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the title bar and, when attachToRoot is true, adds it to root.
        return (LoginTitle)ViewDataBinding.inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static LoginTitle inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated
    @NonNull

    public static LoginTitle inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LoginTitle)ViewDataBinding.inflateInternal(inflater, R.layout.layout_title_bar, null, false, component);
    }

    @NonNull

    public static LoginTitle bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated */
    @Deprecated

    public static LoginTitle bind(@NonNull View root, @Nullable Object component) {
        // Wraps an already inflated title bar view instead of inflating a new one.
        return (LoginTitle)bind(component, root, R.layout.layout_title_bar);
    }

}
