package com.solviza.argc.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.databinding.LocateDiagnoseViewImpl;
import com.solviza.argc.common.databinding.LocateDisableViewImpl;
import com.solviza.argc.common.databinding.ArgclibCommonItemInputBindingImpl;
import com.solviza.argc.common.databinding.LocateHelpViewImpl;
import com.solviza.argc.common.databinding.SwipeDismissViewImpl;

import java.lang.reflect.Field;

/**
 * The library's DataBinderMapperImpl needs every layout's binding and is not in the build yet: until
 * it is, the locate layouts of these tests are mapped here (delete this once it is).
 */
public class LocateBindings extends DataBinderMapper {

    public static void install() throws Exception {
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        ((MergedDataBinderMapper) mapper.get(null)).addMapper(new LocateBindings());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.argclib_common_activity_locate_help) return new LocateHelpViewImpl(component, view);
        if (layoutId == R.layout.argclib_common_dialog_locate_disabled) return new LocateDisableViewImpl(component, view);
        if (layoutId == R.layout.argclib_common_activity_locate_diagnose) return new LocateDiagnoseViewImpl(component, view);
        if (layoutId == R.layout.argclib_common_item_input) return new ArgclibCommonItemInputBindingImpl(component, view);
        if (layoutId == R.layout.argclib_common_dialog_swipe_dismiss) return new SwipeDismissViewImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
