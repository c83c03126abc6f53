/*
 * Shows a bottom sheet listing strings as tappable rows separated by 1dp dividers, with a cancel
 * button. The layout and window settings are built on the first show. Rows are added whenever the
 * container is empty, and setItems with a different list clears the container so the next show
 * rebuilds it. Tapping a row passes its index to the listener and dismisses the dialog, which is
 * also dismissed when a LifecycleOwner context is destroyed.
 */
package com.solviza.argc.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.ObjectsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solviza.argc.common.R;
import com.solviza.argc.common.databinding.OptionView;

import java.util.List;

/**
 * 底部选项框
 *
 */
public class OptionDialog extends Dialog implements LifecycleObserver {

    private OptionView mView;
    private List<String> items;
    /**
     * Becomes true on the first show so the layout is inflated and the window configured only
     * once.
     */
    private boolean mInited;

    private OnItemSelectedListener onItemSelectedListener;

    public OptionDialog(Context context) {
        super(context);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * Lists are compared with equals, so passing a list with the same contents keeps the existing
     * rows; before the first show mView is null and there is nothing to clear.
     */
    public void setItems(List<String> items) {
        if (!ObjectsCompat.equals(this.items, items)) {
            this.items = items;
            if (mView != null) {
                mView.vgOptions.removeAllViews();
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void show() {
        // super.show runs first, and the window is configured and given its content afterwards.
        super.show();

        if (!mInited) {
            mInited = true;

            Window window = getWindow();
            if (window == null) {
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(getContext());
            FrameLayout parent = new FrameLayout(getContext());
            mView = DataBindingUtil.inflate(inflater, R.layout.argclib_common_dialog_option, parent, false);
            mView.btnCancel.setOnClickListener(v -> this.cancel());

            window.setWindowAnimations(R.style.WindowAnimationBottom);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With no decor padding and a width equal to the screen width, the sheet spans edge to
            // edge at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setContentView(mView.getRoot());
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth();
            window.setAttributes(params);
        }

        // Rows are added only into an empty container, so repeated shows with unchanged items do
        // not duplicate them.
        boolean shouldAddOption = items != null && !items.isEmpty()
                && mView.vgOptions.getChildCount() == 0;
        if (shouldAddOption) {
            for (int i = 0; i < items.size(); ++i) {
                String item = items.get(i);
                TextView textView = new TextView(getContext());
                textView.setBackgroundResource(R.drawable.argclib_common_selector_option_item);
                textView.setText(item);
                textView.setGravity(Gravity.CENTER);
                textView.setClickable(true);
                textView.setFocusable(true);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
                textView.setTextColor(Color.BLACK);
                // The loop index is copied so the click lambda captures the position of this row.
                int index = i;
                textView.setOnClickListener(v -> {
                    onItemSelectedListener.onItemSelected(index);
                    dismiss();
                });
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50F));
                mView.vgOptions.addView(textView, param);
                // Dividers go only between rows: three items give three rows and two dividers.
                if (i != items.size() - 1) {
                    View divider = new View(getContext());
                    divider.setBackgroundColor(0xFFDDDDDD);
                    param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1F));
                    mView.vgOptions.addView(divider, param);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.dismiss();
    }

    public interface OnItemSelectedListener {
        /**
         * option is the zero-based position of the tapped string in the list given to setItems.
         */
        void onItemSelected(int option);
    }
}
