/*
 * Shows a full-width modal dialog that plays one video URL and can be closed only from its close
 * button or when playback completes. Flags set before the first show decide whether the dialog
 * dismisses itself at the end of playback or loops, and whether the close button stays blocked
 * until then. show(url) stores the url, onCreate builds the view and wires the listeners on that
 * first show, and onShow posts the load.
 */
package com.solviza.argc.common.imgvideo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.solviza.argc.common.R;
import com.solviza.argc.common.databinding.DialogVideoShowBinding;

public class VideoShowDialog extends AlertDialog implements View.OnClickListener, DialogInterface.OnShowListener {

    private String mUrl;
    private DialogVideoShowBinding mView;
    /**
     * Starts true. disableCloseBeforeOver clears it and only the auto-complete listener sets it
     * back, so in looping mode a blocked close button stays blocked.
     */
    private boolean mCloseEnable = true;
    private boolean mDismissWhenPlayOver;
    private boolean mPlayLoopEnable;

    public VideoShowDialog(Context context) {
        super(context, R.style.Theme_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.argclib_common_dialog_video_show, null, false);
        setContentView(mView.getRoot());

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        // The back key and outside touches cannot dismiss, leaving the close button and playback
        // completion as the only exits.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mView.close.setOnClickListener(this);
        setOnShowListener(this);

        // The flags are read here, and onCreate runs on the first show, so the enable methods must
        // be called before showing. The two setters clear each other, so at most one branch
        // applies.
        if (mDismissWhenPlayOver) {
            mView.player.getVideoPlayer().setOnPlayerAutoCompleteListener(() -> {
                mCloseEnable = true;
                dismiss();
            });
        } else if(mPlayLoopEnable) {
            mView.player.setLooping(true);
        }
    }

    @Override
    public void onClick(View v) {
        // While closing is disabled, a click shows a toast instead of dismissing.
        if (v.getId() == R.id.close) {
            if (mCloseEnable) {
                dismiss();
            } else {
                ToastUtils.showShort("视频播放完可以关闭哦");
            }
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Loading is posted so it runs after the player view is laid out; an empty or null url
        // loads nothing. The url is always played as a video, whatever its extension.
        if (!TextUtils.isEmpty(mUrl)) {
            mView.player.post(() -> mView.player.load(mUrl, true));
        }
    }

    @Deprecated
    @Override
    public void show() {
        super.show();
    }

    public void show(String url) {
        // Stored before showing because onShow reads it once the dialog appears.
        mUrl = url;
        super.show();
    }

    /**
     * Whichever of this and enablePlayLooping is called last decides the mode.
     */
    public void enableDismissWhenPlayOver() {
        mPlayLoopEnable = false;
        mDismissWhenPlayOver = true;
    }

    public void enablePlayLooping() {
        mPlayLoopEnable = true;
        mDismissWhenPlayOver = false;
    }

    public void disableCloseBeforeOver() {
        mCloseEnable = false;
    }
}
