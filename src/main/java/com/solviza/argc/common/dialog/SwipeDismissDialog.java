/*
 * Shows a transparent panel dialog pinned to the top of the screen, with a title, a message and up
 * to three buttons. The user can swipe it away to the bottom, left or right, or it can close
 * itself after a delay. The Dialog and its bound views are built only when the owning lifecycle
 * reaches ON_CREATE, or at once for a plain Context, so view setters called before that do
 * nothing. Setters fill the views and return this for chaining; show() then sizes the swipe area
 * from the measured texts, hides empty parts and sets up the window. One Handler holds the timed
 * dismiss, and ON_DESTROY dismisses the dialog and drops the listeners, views and context.
 */
package com.solviza.argc.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.solviza.argc.common.R;
import com.solviza.argc.common.databinding.SwipeDismissView;

public class SwipeDismissDialog implements LifecycleObserver {
    private Context context;
    private Dialog dialog;
    /**
     * Window layout size applied in show(). A positive width is also the wrap width for text
     * measuring; MATCH_PARENT and WRAP_CONTENT are both negative, so they make the measuring fall
     * back to the screen width.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private DialogInterface.OnClickListener onClickListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private SwipeDismissView binding;
    private SimpleSwipeListener swipeListener;
    /**
     * Holds the pending auto-dismiss and is bound to the looper of the thread that constructs the
     * dialog. Every path cancels the timer with removeCallbacksAndMessages(null). It is null after
     * onDestroy, hence the checks.
     */
    private Handler mHandler = new Handler();
    /**
     * Delay in ms for the timed dismiss, set only by show(long) and reused after each swipe
     * release. It stays 0 if only show() has run, so a release then schedules the dismiss with no
     * delay.
     */
    private long duration;
    /**
     * One-shot switch: each button click resets it to true after use, so setClickDismiss(false)
     * called from inside the click listener keeps the dialog open for that click only.
     */
    private boolean clickDismiss = true;

    public SwipeDismissDialog(Context context) {
        this.context = context;
        init();
    }

    public void setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    /**
     * For a LifecycleOwner, onCreate runs when ON_CREATE reaches this observer, and androidx
     * delivers it during addObserver if the owner is already created. For any other context the
     * views are built right away.
     */
    private void init() {
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        } else {
            onCreate();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        dialog = new Dialog(context, R.style.DialogTransparent_SwipeDismiss);
        // Whatever path closes the dialog, the pending timer is cancelled before the caller's
        // listener is told.
        dialog.setOnDismissListener(di -> {
            if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
            if (onDismissListener != null) onDismissListener.onDismiss(di);
        });

        // The unattached FrameLayout only supplies parent layout params for the inflated root;
        // show() later makes that root the window content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context)
                , R.layout.argclib_common_dialog_swipe_dismiss, new FrameLayout(context), false);

        // The listener runs before the dismiss check so that it can veto the dismissal through
        // setClickDismiss(false).
        binding.btnCancel.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            if (clickDismiss && dialog != null) dialog.dismiss();
            clickDismiss = true;
        });
        binding.btnConfirm.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            if (clickDismiss && dialog != null) dialog.dismiss();
            clickDismiss = true;
        });
        binding.btnNeutral.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
            }
            if (clickDismiss && dialog != null) dialog.dismiss();
            clickDismiss = true;
        });
        // Swipes are allowed from the bottom, left and right edges only; a swipe that opens fully
        // ends in dismiss() through onOpen.
        binding.swipeLayout.setDragEdges(SwipeLayout.DragEdge.Bottom,
                SwipeLayout.DragEdge.Left,
                SwipeLayout.DragEdge.Right);
        swipeListener = new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                dismiss();
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                // A drag stops any pending timer so the dialog is not closed while the user is
                // still swiping.
                if (mHandler != null)
                    mHandler.removeCallbacksAndMessages(null);
                if (dialog == null) return;
                // The exit animation follows the drag: a Left edge gets WindowAnimationRight and a
                // Right edge gets WindowAnimationLeft. A Bottom drag keeps the WindowAnimationTop
                // set in show().
                switch (layout.getDragEdge()) {
                    case Left:
                        Window window = dialog.getWindow();
                        if (window != null)
                            window.setWindowAnimations(R.style.WindowAnimationRight);
                        break;
                    case Right:
                        window = dialog.getWindow();
                        if (window != null)
                            window.setWindowAnimations(R.style.WindowAnimationLeft);
                        break;
                }
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xVelocity, float yVelocity) {
                super.onHandRelease(layout, xVelocity, yVelocity);
                // When the finger lifts, the timer is rearmed with the full duration, not the time
                // left over.
                if (mHandler != null) mHandler.postDelayed(SwipeDismissDialog.this::dismiss, duration);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                // A swipe that springs back clears any pending dismissal.
                if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
            }
        };
        binding.swipeLayout.addSwipeListener(swipeListener);
    }

    public SwipeDismissDialog setTitle(CharSequence title) {
        if (null != binding) {
            binding.tvTitle.setText(title);
        }
        return this;
    }

    /**
     * show() measures the title with its own width spec and an unspecified height. Its height sum
     * therefore uses the text's natural height, not the fixed height set here.
     */
    public SwipeDismissDialog setTitleHeight(int heightDP) {
        if (null != binding) {
            //设置高度
            final int height = SizeUtils.dp2px(heightDP);
            ViewGroup.LayoutParams params = binding.tvTitle.getLayoutParams();
            params.height = height;
            binding.tvTitle.setLayoutParams(params);
        }
        return this;
    }

    public SwipeDismissDialog setMessage(CharSequence msg) {
        if (null != binding) {
            binding.tvMsg.setText(msg);
        }
        return this;
    }

    /**
     * An unknown which value throws IllegalArgumentException, but only once the views exist;
     * before onCreate the call silently does nothing.
     */
    public SwipeDismissDialog setButton(int which, CharSequence btnText) {
        if (null != binding) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    binding.btnConfirm.setText(btnText);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    binding.btnCancel.setText(btnText);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    binding.btnNeutral.setText(btnText);
                    break;
                default:
                    throw new IllegalArgumentException("No such button!");
            }
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The timer is cleared even when nothing is showing, so this may be called after the dialog
     * has closed or before it was created.
     */
    public void dismiss() {
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (dialog == null || !dialog.isShowing()) return;
        dialog.dismiss();
    }

    public SwipeDismissView getView() {
        return binding;
    }

    public SwipeDismissDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeDismissDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeDismissDialog setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * The timer is posted after show() because show() clears the handler first and would otherwise
     * cancel it. If show() returns the dialog unshown because no Activity was found, the timer is
     * still posted, and dismiss() then finds nothing showing.
     */
    public Dialog show(long duration) {
        this.duration = duration;
        Dialog d = show();
        if (d != null && mHandler != null) mHandler.postDelayed(this::dismiss, duration);
        return d;
    }

    /**
     * Returns null until onCreate has built the dialog, and returns the unshown dialog when the
     * context yields no Activity.
     */
    public Dialog show() {
        if (dialog == null) return null;
        Activity currentActivity = ActivityUtils.getActivityByContext(context);
        if (currentActivity == null) return dialog;
        // A fresh show cancels any timer left from an earlier show(long).
        mHandler.removeCallbacksAndMessages(null);
        final boolean titleIsEmpty = binding.tvTitle.getText().toString().isEmpty();
        final boolean msgIsEmpty = binding.tvMsg.getText().toString().isEmpty();
        final boolean btnConfirmIsEmpty = binding.btnConfirm.getText().toString().isEmpty();
        final boolean btnNeutralIsEmpty = binding.btnNeutral.getText().toString().isEmpty();
        final boolean btnCancelIsEmpty = binding.btnCancel.getText().toString().isEmpty();
        // Emptiness is read from the current texts, so each show() recomputes visibility and size
        // from whatever the setters last set.
        final boolean okBtnsIsEmpty = btnConfirmIsEmpty && btnCancelIsEmpty && btnNeutralIsEmpty;
        //根据文字的长度计算高度
        float btnAndTpadding = SizeUtils.dp2px(24);
        // Texts wrap at the panel's width: the window's less the 8dp frame and 12dp content padding
        // on each side. The height stays UNSPECIFIED.
        int textWidth = View.MeasureSpec.makeMeasureSpec((width > 0 ? width
                : context.getResources().getDisplayMetrics().widthPixels) - SizeUtils.dp2px(40), View.MeasureSpec.AT_MOST);
        if (!titleIsEmpty) {
            binding.tvTitle.measure(textWidth, 0);
            float titleH = binding.tvTitle.getMeasuredHeight();
            btnAndTpadding += titleH;
        }
        btnAndTpadding += okBtnsIsEmpty ? SizeUtils.dp2px(16) : SizeUtils.dp2px(44);//按钮区域高度

        // Example at density 3: the 24dp padding is 72px, and a title measuring 60px makes 132.
        // Buttons add 44dp, which is 132px, for 264; a message measuring 120px gives a swipe
        // height of 384px. With no button text the 44dp becomes 16dp.
        int swipeHeight;
        if (msgIsEmpty) {
            swipeHeight = (int) btnAndTpadding;
        } else {
            binding.tvMsg.measure(textWidth, 0);
            float spaceAndMsg = binding.tvMsg.getMeasuredHeight();
            swipeHeight = (int) (btnAndTpadding + spaceAndMsg);//消息+空隙
        }
        //控制是否显示
        binding.tvMsg.setVisibility(msgIsEmpty ? View.GONE : View.VISIBLE);
        // Only the non-empty parts were added to the height above, which matches hiding the empty
        // ones here.
        binding.btnConfirm.setVisibility(btnConfirmIsEmpty ? View.GONE : View.VISIBLE);
        binding.btnNeutral.setVisibility(btnNeutralIsEmpty ? View.GONE : View.VISIBLE);
        binding.btnCancel.setVisibility(btnCancelIsEmpty ? View.GONE : View.VISIBLE);
        //设置高度
        ViewGroup.LayoutParams layoutParams = binding.swipeLayout.getLayoutParams();
        layoutParams.height = swipeHeight;
        binding.swipeLayout.setLayoutParams(layoutParams);

        // Any exception from setting up or showing the window is printed and swallowed, and the
        // dialog is returned either way; call isShowing() to learn whether it actually appeared.
        try {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(binding.getRoot());
                window.setWindowAnimations(R.style.WindowAnimationTop);
                WindowManager.LayoutParams params = window.getAttributes();
                // Not focusable and not touch-modal: the window takes no key focus, and touches
                // outside the panel go to the windows behind, so the screen below stays usable
                // while it shows.
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                // LAYOUT_NO_LIMITS lets the window extend past the screen edges, and the TOP
                // gravity added below pins the panel to the top.
                params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                params.width = width;
                params.height = height;
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                params.gravity |= Gravity.CLIP_VERTICAL;
                params.gravity |= Gravity.TOP;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    public SwipeDismissDialog setButtonTextSize(float sp) {
        if (null != binding) {
            binding.btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            binding.btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            binding.btnNeutral.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
        return this;
    }

    public SwipeDismissDialog setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        if (dialog != null)
            dialog.setOnKeyListener(onKeyListener);
        return this;
    }

    public SwipeDismissDialog setCancelable(boolean cancelable) {
        if (dialog != null)
            dialog.setCancelable(cancelable);
        return this;
    }

    public SwipeDismissDialog setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null)
            dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SwipeDismissDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public SwipeDismissDialog setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        if (dialog != null)
            dialog.setOnCancelListener(onCancelListener);
        return this;
    }

    /**
     * Unlike setButton, an unknown which value is simply ignored here.
     */
    public SwipeDismissDialog setButtonTextColor(int which, int color) {
        if (null != binding) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    binding.btnConfirm.setTextColor(color);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    binding.btnCancel.setTextColor(color);
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    binding.btnNeutral.setTextColor(color);
                    break;
            }
        }
        return this;
    }

    /**
     * Afterwards dialog, binding and mHandler are null, so view setters do nothing, show() returns
     * null and dismiss() returns at once; the instance cannot be shown again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The dialog delivers its dismiss later, after the caller's listener is cleared below,
            // so that listener is told here this last time.
            if (onDismissListener != null) onDismissListener.onDismiss(dialog);
            dialog.setOnDismissListener(null);
            dialog.setOnShowListener(null);
        }
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (binding != null) {
            if (swipeListener != null)
                binding.swipeLayout.removeSwipeListener(swipeListener);
            binding.btnCancel.setOnClickListener(null);
            binding.btnConfirm.setOnClickListener(null);
            binding.btnNeutral.setOnClickListener(null);
        }
        onClickListener = null;
        onDismissListener = null;
        binding = null;
        dialog = null;
        context = null;
        mHandler = null;
    }

}
