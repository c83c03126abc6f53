// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (not served; its
// renderer is native). A FrameLayout with plain controls that keeps the URL and the playback state,
// with Android's MediaPlayer behind it (sound only: no video surface).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout {

    /**
     * The library also has a buffering state, numbered 3, which this stub neither defines nor
     * enters.
     */
    public static final int CURRENT_STATE_NORMAL        = 0;
    public static final int CURRENT_STATE_PREPAREING    = 1;
    public static final int CURRENT_STATE_PLAYING       = 2;
    public static final int CURRENT_STATE_PAUSE         = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR         = 7;

    protected ImageView    mBackButton;
    protected TextView     mTitleTextView;
    protected ViewGroup    mTopContainer;
    protected ImageView    mFullscreenButton;
    protected ImageView    mStartButton;
    protected SeekBar      mProgressBar;
    protected TextView     mCurrentTimeTextView;
    protected TextView     mTotalTimeTextView;
    protected ViewGroup    mThumbImageViewLayout;
    protected ProgressBar  mBottomProgressBar;
    protected AudioManager mAudioManager;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
    protected NetInfoModule mNetInfoModule;

    private LinearLayout    mBottomContainer;
    private GestureDetector mGestureDetector;
    private MediaPlayer     mMediaPlayer;
    private String          mUrl;
    private int             mCurrentState = CURRENT_STATE_NORMAL;
    private boolean         mLooping;
    private boolean         mIsTouchWiget = true;
    private boolean         mIsTouchWigetFull = true;
    private boolean         mChangePosition;
    private int             mSeekTimePosition = -1;
    private final Runnable  mProgressTask = this::updateProgress;

    /**
     * The full-screen flag is ignored here, whereas the library marks a player made this way as
     * its full-screen copy.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTopContainer = new LinearLayout(context);
        mBackButton = new ImageView(context);
        mTitleTextView = new TextView(context);
        mTopContainer.addView(mBackButton);
        mTopContainer.addView(mTitleTextView);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStart());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBottomContainer = new LinearLayout(context);
        mCurrentTimeTextView = new TextView(context);
        mProgressBar = new SeekBar(context);
        mTotalTimeTextView = new TextView(context);
        mFullscreenButton = new ImageView(context);
        mBottomContainer.addView(mCurrentTimeTextView);
        mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBottomContainer.addView(mTotalTimeTextView);
        mBottomContainer.addView(mFullscreenButton);
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });

        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Only a permanent loss of focus pauses playback here; the library's listener also acts on
        // a transient loss.
        onAudioFocusChangeListener = focusChange -> {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) onVideoPause();
        };
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
        resolveUIState(mCurrentState);
    }

    public void setBottomProgressBarDrawable(Drawable drawable) {
        if (drawable != null) mBottomProgressBar.setProgressDrawable(drawable);
    }

    /** Touch in full screen; this stand-in has no full screen, so the flag is only kept. */
    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * Here cacheWithPlay is ignored and nothing is cached, unlike the library, which can cache the
     * stream while it plays; every call returns true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    /**
     * Each view owns its own MediaPlayer here, so starting one does not stop another, whereas the
     * library plays through one shared manager that releases the previous video.
     */
    public void startPlayLogic() {
        releasePlayer();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        mMediaPlayer.setOnPreparedListener(mp -> {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            mp.start();
            mProgressBar.setMax(mp.getDuration());
            mBottomProgressBar.setMax(mp.getDuration());
            setState(CURRENT_STATE_PLAYING);
        });
        mMediaPlayer.setOnCompletionListener(mp -> setState(CURRENT_STATE_AUTO_COMPLETE));
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(CURRENT_STATE_ERROR);
            return true;
        });
        setState(CURRENT_STATE_PREPAREING);
        try {
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            setState(CURRENT_STATE_ERROR);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        releasePlayer();
        setState(CURRENT_STATE_NORMAL);
    }

    private void releasePlayer() {
        cancelProgressTimer();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        cancelProgressTimer();
        updateProgress();
        resolveUIState(state);
    }

    protected void resolveUIState(int state) {
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        if (mMediaPlayer == null || mCurrentState != CURRENT_STATE_PLAYING) return;
        int position = mMediaPlayer.getCurrentPosition();
        mProgressBar.setProgress(position);
        mBottomProgressBar.setProgress(position);
        mCurrentTimeTextView.setText(time(position));
        mTotalTimeTextView.setText(time(mMediaPlayer.getDuration()));
        postDelayed(mProgressTask, 500);
    }

    protected void cancelProgressTimer() {
        removeCallbacks(mProgressTask);
    }

    /**
     * Hours are not split out here, unlike the library's time format: 3 661 000 ms gives 61:01
     * rather than 1:01:01.
     */
    private static String time(int ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    private void seekTo(int position) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.seekTo(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsTouchWiget) return super.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchSurfaceDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mDownX, deltaY = event.getY() - mDownY;
                touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                touchSurfaceMove(deltaX, deltaY, event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchSurfaceUp();
                break;
        }
        return true;
    }

    private float mDownX, mDownY;
    private int   mDownPosition;

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangePosition = false;
        mSeekTimePosition = -1;
        mDownPosition = mProgressBar.getProgress();
    }

    /** A drag decides once, when it starts, whether it moves the position (sideways) or not. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // A vertical drag does nothing here, whereas the library uses it to change brightness or
        // volume.
        if (!mChangePosition && mSeekTimePosition < 0 && absDeltaX > 20 && absDeltaX > absDeltaY) {
            mChangePosition = true;
        }
    }

    /**
     * Here the target position only moves the seek bar; the library also shows a dialog with the
     * target time.
     */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        if (mChangePosition && getWidth() > 0) {
            int max = mProgressBar.getMax();
            mSeekTimePosition = Math.max(0, Math.min(max, mDownPosition + (int) (deltaX * max / getWidth())));
            mProgressBar.setProgress(mSeekTimePosition);
        }
    }

    protected void touchSurfaceUp() {
        if (mChangePosition && mSeekTimePosition >= 0) seekTo(mSeekTimePosition);
        mChangePosition = false;
    }

    /**
     * The controls stay as toggled here; the library also hides them again by itself after a
     * delay.
     */
    protected void onClickUiToggle() {
        int visibility = mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        mBottomContainer.setVisibility(visibility);
        mStartButton.setVisibility(visibility);
    }

    protected void touchDoubleUp() {
        clickStart();
    }
}
