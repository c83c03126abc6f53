/*
 * Looping player for a raw video resource that draws MediaPlayer output onto a TextureView, with
 * an ImageView stacked above it to show a still cover. play records the resource and starts at
 * once, or, if the texture has no surface yet, sets a flag so onSurfaceTextureAvailable starts it
 * later. As a lifecycle observer it copies the current frame into the cover and stops on ON_STOP,
 * plays the remembered resource again on ON_START, and releases the player on ON_DESTROY. The
 * first new frame drawn afterwards hides the cover.
 */
package com.solviza.argc.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RawRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.Utils;

public class LocalVideoPlayer extends FrameLayout implements LifecycleObserver,
        TextureView.SurfaceTextureListener {

    private TextureViewN mTextureView;
    private ImageView    mIvCover;
    private MediaPlayer player;
    private Surface mSurface;
    /**
     * Set when play found no surface, or when the surface was destroyed. onSurfaceTextureAvailable
     * reads it to start the deferred playback.
     */
    private boolean mStartOnSurfaceAvailable;
    /**
     * Last requested raw resource. 0 means none has been requested, so the lifecycle and surface
     * callbacks start nothing before the first play.
     */
    private int resId;

    public LocalVideoPlayer(Context context) {
        super(context);
        init();
    }

    public LocalVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LocalVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Context context = getContext();

        mTextureView = new TextureViewN(context);
        mTextureView.setSurfaceTextureListener(this);

        mIvCover = new ImageView(context);
        mIvCover.setVisibility(INVISIBLE);

        addView(mTextureView);
        // Added after the texture view, so the cover draws on top of the video.
        addView(mIvCover);
    }

    public void play(@RawRes int resId) {
        this.resId = resId;
        // Any earlier player is stopped and released first, so each play builds a new MediaPlayer
        // instead of reusing one.
        if (player != null) {
            try {
                if (player.isPlaying()) player.stop();
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
        if (surfaceTexture == null){
            mStartOnSurfaceAvailable = true;
            return;
        }
        mStartOnSurfaceAvailable = false;

        try {
            // MediaPlayer.create prepares the player synchronously, so start can follow directly.
            // A null result on failure makes setLooping throw, and the catch below handles it.
            player = MediaPlayer.create(Utils.getApp(), resId);
            player.setLooping(true);
            // The previous play's surface is released, so repeated starts do not pile them up.
            if (mSurface != null) {
                mSurface.release();
            }
            mSurface = new Surface(surfaceTexture);
            player.setSurface(mSurface);

            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MediaPlayer getMediaPlayer(){
        return player;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        try {
            if (mTextureView.getSurfaceTexture() != null) {
                // getBitmap copies the frame currently on the texture, so the cover keeps showing
                // it after the player stops and until onSurfaceTextureUpdated hides it.
                Bitmap bitmap = mTextureView.getBitmap();
                mIvCover.setImageBitmap(bitmap);
                mIvCover.setVisibility(VISIBLE);
            }
            if (player != null && player.isPlaying()) {
                player.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (resId != 0) {
            play(resId);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mStartOnSurfaceAvailable && resId != 0){
            play(resId);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        onDestroy();
        // Played again from resId once a new surface is available.
        mStartOnSurfaceAvailable = true;
        // Returning true lets the TextureView release the SurfaceTexture itself, because nothing
        // renders into it after this.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Hide the cover snapshot once new video frames are drawn
        mIvCover.setVisibility(INVISIBLE);
    }
}
