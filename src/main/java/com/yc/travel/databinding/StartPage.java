/*
 * Typed access to the activity_start_page layout, with no view fields and no variables. The
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with that
 * layout id. The shorter overloads pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;

@SuppressWarnings("unused")
public abstract class StartPage extends ViewDataBinding {
    protected StartPage(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static StartPage inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot controls whether the inflated view
        // joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StartPage inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StartPage>inflateInternal(inflater, R.layout.activity_start_page, root, attachToRoot, component);
    }
    public static StartPage inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StartPage inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no parent layout parameters are applied.
        return ViewDataBinding.<StartPage>inflateInternal(inflater, R.layout.activity_start_page, null, false, component);
    }
    public static StartPage bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StartPage bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of the start page layout.
        return (StartPage)bind(component, view, R.layout.activity_start_page);
    }
}
