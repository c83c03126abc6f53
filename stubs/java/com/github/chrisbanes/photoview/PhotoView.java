// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView, not served on Maven Central):
// an ImageView that, while zoomable, zooms with a pinch (1x to 3x) and toggles 1x/2x on a double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zooms by setting the whole view's scaleX and scaleY about its centre, clamped to 1x to 3x, where
 * the library transforms the image through a matrix. A zoomed image therefore cannot be panned
 * here. A double tap toggles only between 1x and 2x, where the library steps through its minimum,
 * medium and maximum scales.
 */
public class PhotoView extends AppCompatImageView {

    private boolean mZoomable = true;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(getScale() * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(getScale() > 1f ? 1f : 2f);
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;
        if (!zoomable) setScale(1f);
    }

    public boolean isZoomable() {
        return mZoomable;
    }

    public float getScale() {
        return getScaleX();
    }

    public void setScale(float scale) {
        scale = Math.max(1f, Math.min(3f, scale));
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomable) return super.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
