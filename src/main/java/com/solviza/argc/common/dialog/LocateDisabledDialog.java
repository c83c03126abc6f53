/*
 * Wraps a plain Dialog around a data-bound layout with a title, a message and confirm/cancel
 * buttons. Button taps are passed to a DialogInterface.OnClickListener as BUTTON_POSITIVE or
 * BUTTON_NEGATIVE, and the dialog is then dismissed. When the context is a LifecycleOwner, the
 * wrapper registers itself so the dialog is dismissed on ON_DESTROY.
 */
package com.solviza.argc.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.solviza.argc.common.R;
import com.solviza.argc.common.databinding.LocateDisableView;

/**
 * 定位不可用时的弹窗提示
 *
 */
public class LocateDisabledDialog implements LifecycleObserver, View.OnClickListener {

    private Context context;
    private Dialog dialog;

    private DialogInterface.OnClickListener onClickListener;

    private LocateDisableView mView;

    public LocateDisabledDialog(Context context) {
        this.context = context;
        // A transparent window background and a 0.4 dim let the inflated layout draw its own shape
        // over a darkened screen.
        dialog = new Dialog(context, R.style.Base_V7_Theme_AppCompat_Dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.4f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        init();
    }

    private void init() {
        mView = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.argclib_common_dialog_locate_disabled, new FrameLayout(context), false);
        dialog.setContentView(mView.getRoot());

        // The binding gets this object as its click handler; onClick tells the buttons apart by
        // view id.
        mView.setOnClickListener(this);

        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public void setMessage(CharSequence msg) {
        mView.tvMsg.setText(msg);
    }

    public void setTitle(CharSequence title) {
        mView.tvTitle.setText(title);
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public Dialog show() {
        dialog.show();

        return dialog;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The listener runs before dismiss, so it can launch an activity while the dialog is still
        // up; clicks from any other id are ignored.
        if (id == R.id.btn_confirm) {
            if (onClickListener != null) {
                onClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            dialog.dismiss();
        } else if (id == R.id.btn_cancel) {
            if (onClickListener != null) {
                onClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
