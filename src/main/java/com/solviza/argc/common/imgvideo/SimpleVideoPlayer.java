/*
 * Trimmed video player built on StandardGSYVideoPlayer. It always hides the title, back, top bar
 * and fullscreen controls, and unless touch control is on, it also hides the playback controls and
 * ignores gestures. The single flag mTouchControlEnable gates every touch and UI-state override,
 * and refreshState reapplies it to the views. The player observes its host's lifecycle to pause,
 * resume and release itself. On release it also drops audio focus, the progress timer and the
 * network listener.
 */
package com.solviza.argc.common.imgvideo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.reflect.Field;

public class SimpleVideoPlayer extends StandardGSYVideoPlayer implements LifecycleObserver {

    /**
     * Starts false, so a new player shows no controls and reacts to no touch until
     * setTouchControlEnable(true) is called.
     */
    private boolean                      mTouchControlEnable           = false;
    private boolean                      playWithLifecycleDisable      = false;
    private OnPlayerAutoCompleteListener mOnPlayerAutoCompleteListener = null;

    public SimpleVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SimpleVideoPlayer(Context context) {
        super(context);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The base init runs first so that the control views hidden below are set up.
        super.init(context);
        //去除进度条
        setBottomProgressBarDrawable(null);

        //不需要touch全屏
        setIsTouchWigetFull(false);

        setViewShowState(mBackButton, GONE);
        setViewShowState(mTitleTextView, GONE);
        setViewShowState(mTopContainer, GONE);

        //不允许全屏
        setViewShowState(mFullscreenButton, GONE);

        // Applies the current touch-control state to the playback controls.
        refreshState();

        //获取Activity的Lifecycle
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        } else {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(this);
            }
        }
    }

    private void refreshState() {
        // With control off, the start button is GONE while the other controls are INVISIBLE and
        // keep their layout space.
        setViewShowState(mStartButton, mTouchControlEnable ? VISIBLE : GONE);
        setViewShowState(mProgressBar, mTouchControlEnable ? VISIBLE : INVISIBLE);
        setViewShowState(mCurrentTimeTextView, mTouchControlEnable ? VISIBLE : INVISIBLE);
        setViewShowState(mTotalTimeTextView, mTouchControlEnable ? VISIBLE : INVISIBLE);
        setViewShowState(mThumbImageViewLayout, mTouchControlEnable ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomProgressBar, mTouchControlEnable ? VISIBLE : INVISIBLE);

        // Also switches the base class's own touch handling on or off.
        setIsTouchWiget(mTouchControlEnable);
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // Like the other gesture hooks below, this forwards to the base only when touch control is
        // on, so drags and taps do nothing otherwise.
        if (mTouchControlEnable) {
            super.touchSurfaceMove(deltaX, deltaY, y);
        }
    }

    @Override
    protected void touchSurfaceUp() {
        if (mTouchControlEnable) {
            super.touchSurfaceUp();
        }
    }

    @Override
    protected void touchSurfaceDown(float x, float y) {
        if (mTouchControlEnable) {
            super.touchSurfaceDown(x, y);
        }
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (mTouchControlEnable) {
            super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        }
    }

    @Override
    protected void resolveUIState(int state) {
        // The auto-complete callback fires whatever the touch flag is; only the base UI update is
        // skipped when controls are off.
        if (state == CURRENT_STATE_AUTO_COMPLETE && mOnPlayerAutoCompleteListener != null) {
            mOnPlayerAutoCompleteListener.onAutoComplete();
        }
        if (mTouchControlEnable) {
            super.resolveUIState(state);
        }
    }

    /**
     * 设置播放视频时是否动态处理生命周期。
     *
     * @param disable true 时不随生命周期暂停和恢复播放
     */
    public void setPlayWithLifecycleDisable(boolean disable) {
        playWithLifecycleDisable = disable;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onLifecycleVideoPause() {
        // When lifecycle handling is disabled, the video keeps playing while the host is paused.
        if (!playWithLifecycleDisable) {
            onVideoPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onLifecycleVideoResume() {
        if (!playWithLifecycleDisable) {
            onVideoResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        // Destroy always releases, whatever playWithLifecycleDisable is set to.
        release();
    }

    @Override
    public void release() {
        super.release();
        // After the base release, gives up audio focus and stops the progress timer. It then sets
        // NetInfoModule's private mNetChangeListener to null by reflection, and a reflection
        // failure is only logged.
        if (mAudioManager != null && onAudioFocusChangeListener != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
        cancelProgressTimer();
        if (mNetInfoModule != null) {
            try {
                //利用反射清除网络变化监听
                Field field = NetInfoModule.class.getDeclaredField("mNetChangeListener");
                field.setAccessible(true);
                field.set(mNetInfoModule, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onClickUiToggle() {
        if (mTouchControlEnable) {
            super.onClickUiToggle();
        }
    }

    @Override
    protected void touchDoubleUp() {
        if (mTouchControlEnable) {
            super.touchDoubleUp();
        }
    }

    public void setTouchControlEnable(boolean touchControlEnable) {
        mTouchControlEnable = touchControlEnable;
        // Reapplies visibilities at once, so this takes effect even after the player is shown.
        refreshState();
    }

    protected void setViewShowState(View view, int visibility) {
        // Skips null views instead of throwing.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setOnPlayerAutoCompleteListener(OnPlayerAutoCompleteListener listener) {
        this.mOnPlayerAutoCompleteListener = listener;
    }

    /**
     * Notified when playback reaches the auto-complete state, even while touch control is off.
     */
    public interface OnPlayerAutoCompleteListener {
        void onAutoComplete();
    }
}
