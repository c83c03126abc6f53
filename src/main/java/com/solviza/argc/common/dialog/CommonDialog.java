/*
 * Wraps a plain Dialog around the data-bound confirm layout and offers chainable setters that only
 * change text, visibility, listeners and the stored size. Nothing is arranged until show(), which
 * hides each title, message and button whose text is empty, picks the divider margin, shows the
 * dialog and then writes the stored width and height into its window. All three buttons report to
 * one DialogInterface.OnClickListener with the matching Dialog.BUTTON_* code, then dismiss unless
 * clickDismiss was cleared. When the context is a LifecycleOwner, its ON_DESTROY dismisses the
 * dialog.
 */
package com.solviza.argc.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solviza.argc.common.R;
import com.solviza.argc.common.databinding.ConfirmView;

public class CommonDialog implements LifecycleObserver {
    /**
     * The constructor overrides MATCH_PARENT with the screen width minus 64dp, e.g. 1080px - 192px
     * = 888px at 3x density.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Applied to the window on every show(), like width.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private Dialog dialog;
    private Context context;
    private ConfirmView view;
    /**
     * One listener for all three buttons; the which argument tells them apart.
     */
    private DialogInterface.OnClickListener onClickListener;
    /**
     * Reset to true after every button click, so clearing it holds for a single click only.
     */
    private boolean clickDismiss = true;

    /**
     * init must run first, because every setter and show() reads the view it inflates.
     */
    public CommonDialog(Context context, int themeResId) {
        this.context = context;
        this.dialog = new Dialog(context, themeResId);
        init();
        this.setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64));
    }

    public CommonDialog(Context context) {
        this(context, R.style.Theme_dialog);
    }

    /**
     * Typically called from inside the OnClickListener to keep the dialog open for the click being
     * handled, since the flag is checked right after the listener returns.
     */
    public void setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    private void init() {
        // The FrameLayout is passed only as parent for inflation, with attachToRoot false, so the
        // root view receives layout params from its own size attributes.
        ViewGroup container = new FrameLayout(context);
        view = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.argclib_common_dialog_common, container, false);
        dialog.setContentView(view.getRoot());
        // The listener runs before the dismiss check, which is what lets it change clickDismiss
        // for this click.
        view.btnCancel.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
            }
            if (clickDismiss) {
                dialog.dismiss();
            }
            clickDismiss=true;
        });
        view.btnConfirm.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(dialog, Dialog.BUTTON_POSITIVE);

            }
            if (clickDismiss) {
                dialog.dismiss();
            }
            clickDismiss=true;
        });

        view.btnNeutral.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(dialog, Dialog.BUTTON_NEUTRAL);
            }
            if (clickDismiss) {
                dialog.dismiss();
            }
            clickDismiss=true;
        });

        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题文字
     * @return 自身
     */
    public CommonDialog setTitle(CharSequence title) {
        view.tvTitle.setText(title);
        return this;
    }

    /**
     * 设置标题的高度
     *
     * @param titleHeight 标题的高度
     * @return 自身
     */
    public CommonDialog setTitleHeight(int titleHeight) {
        // The argument is in dp; for example 48 becomes 144px at 3x density.
        int height = SizeUtils.dp2px(titleHeight);
        ViewGroup.LayoutParams params = view.tvTitle.getLayoutParams();
        params.height = height;
        view.tvTitle.setLayoutParams(params);
        return this;
    }

    /**
     * 设置需要显示的文字
     *
     * @param message 需要提示的文字
     * @return 自身
     */
    public CommonDialog setMessage(CharSequence message) {
        view.tvMsg.setText(message);
        return this;
    }

    public CommonDialog setButton(int which, CharSequence text) {
        switch (which) {
            case Dialog.BUTTON_NEGATIVE:
                view.btnCancel.setText(text);
                break;
            case Dialog.BUTTON_POSITIVE:
                view.btnConfirm.setText(text);
                break;
            case Dialog.BUTTON_NEUTRAL:
                view.btnNeutral.setText(text);
                break;
            default:
                // Unlike setButtonTextColor, an unknown button code here fails fast.
                throw new IllegalArgumentException("No such button!");
        }
        return this;
    }

    /**
     * Stored only; it reaches the window on the next show().
     */
    public CommonDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public CommonDialog setInputVisible(boolean visible) {
        // Also affects show(): a hidden input together with an empty message drops the divider's
        // top margin to 0.
        view.etInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
    public CommonDialog setInputBtnVisible(boolean visible) {
        view.btnInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonDialog setInputText(CharSequence text) {
        view.etInput.setText(text);
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public ConfirmView getView() {
        return view;
    }

    public CommonDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public CommonDialog setOnClickListener(DialogInterface.OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    /**
     * Can be called again after dismiss; visibility and size are recomputed from the current text
     * each time.
     */
    public Dialog show() {
        // Without an Activity behind the context, the dialog is returned without being shown.
        if (ActivityUtils.getActivityByContext(context) == null) {
            return dialog;
        }
        // Only the title is trimmed, so a title of spaces is hidden while a message of spaces
        // still shows.
        final boolean emptyTitle = view.tvTitle.getText().toString().trim().isEmpty();
        final boolean emptyMessage = view.tvMsg.getText().toString().isEmpty();
        final boolean emptyInput = view.etInput.getVisibility() != View.VISIBLE;
        final boolean emptyConfirm = view.btnConfirm.getText().toString().isEmpty();
        final boolean emptyNeutral = view.btnNeutral.getText().toString().isEmpty();
        final boolean emptyCancel = view.btnCancel.getText().toString().isEmpty();
        final boolean emptyNoBtn = emptyConfirm && emptyCancel && emptyNeutral;
        view.tvTitle.setVisibility(emptyTitle ? View.GONE : View.VISIBLE);
        view.tvMsg.setVisibility(emptyMessage ? View.GONE : View.VISIBLE);
        view.btnConfirm.setVisibility(emptyConfirm ? View.GONE : View.VISIBLE);
        view.viewDivider3.setVisibility(emptyConfirm ? View.GONE : View.VISIBLE);
        view.btnNeutral.setVisibility(emptyNeutral ? View.GONE : View.VISIBLE);
        view.viewDivider3.setVisibility(emptyNeutral ? View.GONE : View.VISIBLE);
        view.btnCancel.setVisibility(emptyCancel ? View.GONE : View.VISIBLE);
        view.viewDivider2.setVisibility(emptyCancel ? View.GONE : View.VISIBLE);
        // The top divider is hidden only when all three buttons are empty.
        view.viewDivider.setVisibility(emptyNoBtn ? View.GONE : View.VISIBLE);
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) view.viewDivider.getLayoutParams();
        // For example, no message but a visible input gives a 16dp margin; no message and no input
        // give 0.
        params.topMargin = (emptyMessage && emptyInput) ? 0 : SizeUtils.dp2px(16);
        view.viewDivider.setLayoutParams(params);
        // Failures from show, such as a finished Activity, are printed and swallowed, so callers
        // get the Dialog back either way.
        try {
            dialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Window attributes are written after show so the stored size replaces whatever the theme
        // set; setting them earlier could be overridden.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * Sizes are in sp and apply to all three buttons at once.
     */
    public CommonDialog setButtonTextSize(float size) {
        view.btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.btnNeutral.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public CommonDialog setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
        return this;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CommonDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public CommonDialog setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);
        return this;
    }

    public Dialog getInternalDialog() {
        return dialog;
    }

    /**
     * Unknown button codes are ignored rather than rejected.
     */
    public CommonDialog setButtonTextColor(int which, @ColorInt int color) {

        switch (which) {
            case Dialog.BUTTON_NEGATIVE:
                view.btnCancel.setTextColor(color);
                break;
            case Dialog.BUTTON_POSITIVE:
                view.btnConfirm.setTextColor(color);
                break;
            case Dialog.BUTTON_NEUTRAL:
                view.btnNeutral.setTextColor(color);
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Runs only when the constructor's context was a LifecycleOwner and registered this object.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dialog.dismiss();
    }

}
