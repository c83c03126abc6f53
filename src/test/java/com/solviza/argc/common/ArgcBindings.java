package com.solviza.argc.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.databinding.ActShowImgVideoBindingImpl;
import com.solviza.argc.common.databinding.ConfirmViewImpl;
import com.solviza.argc.common.databinding.DialogVideoShowBindingImpl;
import com.solviza.argc.common.databinding.OptionViewImpl;
import com.solviza.argc.common.databinding.SwipeDismissViewImpl;
import com.solviza.argc.common.databinding.ViewImgVideoPlayerLayoutBindingImpl;

import com.special.core.databinding.DialogMessageBindingImpl;

import java.lang.reflect.Field;

/**
 * The argc and core mappers (com.solviza.argc.common/com.special.core.DataBinderMapperImpl) need
 * the locate screens' bindings and are not in the build yet: until they are, the layouts of these tests are mapped here.
 */
public final class ArgcBindings {

    public static void install() throws Exception {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
                if (layoutId == R.layout.argclib_common_act_show_img_video) return new ActShowImgVideoBindingImpl(c, view);
                if (layoutId == R.layout.argclib_common_view_img_video_player_layout) return new ViewImgVideoPlayerLayoutBindingImpl(c, view);
                if (layoutId == R.layout.argclib_common_dialog_video_show) return new DialogVideoShowBindingImpl(c, view);
                if (layoutId == R.layout.argclib_common_dialog_option) return new OptionViewImpl(c, view);
                if (layoutId == R.layout.argclib_common_dialog_swipe_dismiss) return new SwipeDismissViewImpl(c, view);
                if (layoutId == R.layout.argclib_common_dialog_common) return new ConfirmViewImpl(c, view);
                if (layoutId == R.layout.base_dialog_message) return new DialogMessageBindingImpl(c, view);
                return null;
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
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
        });
    }
}
