/*
 * Typed access to the activity_service_agreement layout, exposing its FrameLayout as layout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * ServiceAgreementImpl supplies the view lookup and the dirty-flag handling.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;

@SuppressWarnings("unused")
public abstract class ServiceAgreement extends ViewDataBinding {

    public final FrameLayout layout;

    protected ServiceAgreement(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; root can also supply the
     * layout parameters.
     */
    public static ServiceAgreement inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ServiceAgreement inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ServiceAgreement>inflateInternal(inflater, R.layout.activity_service_agreement, root, attachToRoot, component);
    }
    public static ServiceAgreement inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ServiceAgreement inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated view is neither attached nor given layout
        // parameters from a parent.
        return ViewDataBinding.<ServiceAgreement>inflateInternal(inflater, R.layout.activity_service_agreement, null, false, component);
    }
    public static ServiceAgreement bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ServiceAgreement bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of the service agreement layout.
        return (ServiceAgreement)bind(component, view, R.layout.activity_service_agreement);
    }
}
