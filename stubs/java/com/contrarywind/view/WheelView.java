// Stand-in for Contrarywind WheelView's WheelView (com.contrarywind.view), which Maven Central does not serve.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel: the current item in the middle, two neighbours above and below. Dragging by
 * one row height moves one item; a tap above or below the middle moves there. The listener hears
 * the index the wheel settles on.
 */
public class WheelView extends View {
    /**
     * Draws up to five adapter items: the current one in black at the middle and up to two gray
     * ones on each side, all shifted while a finger drags. On release the drag is rounded to whole
     * rows, or, for a tap, the distance from the middle is. select then clamps that index and
     * tells the listener. Unlike the library's wheel, a fling has no inertia here: movement stops
     * at the rounded row.
     */
    private static final int VISIBLE_EACH_SIDE = 2;
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private OnItemSelectedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownY;
    private float mDragY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = clamp(currentItem);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, count() - 1));
    }

    private float rowHeight() {
        return mPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * (2 * VISIBLE_EACH_SIDE + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float middle = getHeight() / 2f;
        for (int offset = -VISIBLE_EACH_SIDE; offset <= VISIBLE_EACH_SIDE; offset++) {
            int index = mCurrentItem + offset;
            if (index < 0 || index >= count()) continue;
            mPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            float baseline = middle + offset * row + mDragY - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragY = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragY = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float row = rowHeight();
                int moved = Math.round(-(event.getY() - mDownY) / row);
                if (moved == 0) moved = Math.round((event.getY() - getHeight() / 2f) / row);
                mDragY = 0;
                select(mCurrentItem + moved);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragY = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index) {
        if (count() == 0) return;
        mCurrentItem = clamp(index);
        invalidate();
        if (mListener != null) mListener.onItemSelected(mCurrentItem);
    }
}
