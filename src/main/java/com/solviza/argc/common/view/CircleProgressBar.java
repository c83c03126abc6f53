/*
 * Draws a grey full ring with a blue arc over it whose sweep follows setProgress. Each setProgress
 * invalidates the view, so onDraw repaints with the new value.
 */
package com.solviza.argc.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress, 0 to 100.
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The 6dp stroke is converted to pixels; at density 2 it is 12 pixels.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 6);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting the oval by half the stroke keeps the ring
        // inside the view's bounds.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF12AEFF);
        // The arc starts at -90 degrees, the top; progress 25 sweeps 90 degrees. The value is used
        // as given, without clamping.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);
    }
}
