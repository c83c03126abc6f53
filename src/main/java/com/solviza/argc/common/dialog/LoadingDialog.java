/*
 * A non-cancelable loading dialog that plays the frame animation in the iv_loading image of its
 * layout while shown. show starts the animation and observes the owner's lifecycle; dismiss stops
 * both, and the owner's ON_DESTROY dismisses a dialog still showing. With an Activity context, the
 * back key closes the dialog and is passed on to the Activity.
 */
package com.solviza.argc.common.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.solviza.argc.common.R;

public class LoadingDialog extends Dialog implements LifecycleObserver {
    private final AnimationDrawable mLoadingAnimation;
    private LifecycleOwner mOwner;

    /**
     * Package-private, so code outside the package obtains one through
     * DialogCreator.createLoadingDialog.
     */
    @SuppressLint("InflateParams")
    LoadingDialog(Context context) {

        super(context);
        final View view = getLayoutInflater().inflate(R.layout.argclib_common_dialog_loading, null);
        setContentView(view);
        final Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible over a
            // 40% dim.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(.4F);
        }
        final ImageView loadingView = view.findViewById(R.id.iv_loading);
        // The iv_loading drawable must be an AnimationDrawable, or this cast throws.
        mLoadingAnimation = (AnimationDrawable) loadingView.getDrawable();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The owner is observed only while the dialog shows, so a dismissed dialog is not kept.
        if (context instanceof LifecycleOwner) {
            mOwner = (LifecycleOwner) context;
        }
        if (context instanceof Activity) {
            setOnKeyListener((dialog, keyCode, event) -> {
                // Since the dialog is not cancelable, back would otherwise do nothing; it is
                // consumed here and forwarded to the Activity, which may then finish it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    ((Activity) context).onBackPressed();
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mOwner != null) mOwner.getLifecycle().removeObserver(this);
        if (mLoadingAnimation != null) {
            mLoadingAnimation.stop();
        }
    }

    @Override
    public void show() {
        // Exceptions from show are dropped; in that case no observer is added and the animation
        // does not start.
        try {
            super.show();
            if (mOwner != null) mOwner.getLifecycle().addObserver(this);
            if (mLoadingAnimation != null) {
                mLoadingAnimation.start();
            }
        } catch (Exception e) {
            // pass
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // The check stops a destroy event from calling dismiss on a dialog that is no longer
        // showing.
        if (isShowing()) {
            dismiss();
        }
    }
}
