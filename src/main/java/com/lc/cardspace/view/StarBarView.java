package com.lc.cardspace.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lc.cardspace.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * A row of five rating stars. The mark (0 to 5) is drawn as that many lit stars, a part mark as a
 * part of a star. A tap, or a drag when setAllowDrag(true), sets the mark under the finger; with
 * setIntegerMark(true) the mark is rounded up to a whole star. Every change the user makes is
 * reported to OnStarChangeListener.
 */
public class StarBarView extends View {

    private static final int STAR_COUNT = 5;

    private final Bitmap starOn;
    private final Bitmap starOff;
    private final int starSize;
    private final int spacing;
    private final Rect src = new Rect();
    private final RectF dst = new RectF();

    private float starMark;
    private boolean integerMark;
    private boolean allowDrag;
    private OnStarChangeListener onStarChangeListener;

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starOn = BitmapFactory.decodeResource(getResources(), R.mipmap.evaluate_start_on);
        starOff = BitmapFactory.decodeResource(getResources(), R.mipmap.evaluate_start_off);
        starSize = ScaleScreenHelperFactory.getInstance().getWidthHeight(40);
        spacing = ScaleScreenHelperFactory.getInstance().getWidthHeight(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * spacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + spacing);
            dst.set(left, top, left + starSize, top + starSize);
            canvas.drawBitmap(starOff, null, dst, null);
            float lit = Math.max(0f, Math.min(1f, starMark - i));
            if (lit > 0) {
                // The lit part of a star is the left share of its picture.
                src.set(0, 0, Math.round(starOn.getWidth() * lit), starOn.getHeight());
                dst.set(left, top, left + starSize * lit, top + starSize);
                canvas.drawBitmap(starOn, src, dst, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(allowDrag);
                setMarkAt(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (allowDrag) {
                    setMarkAt(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Sets the mark for a touch at x: a touch inside a star lights it up to the finger. */
    private void setMarkAt(float x) {
        float step = starSize + spacing;
        float offset = x - getPaddingLeft();
        int index = (int) Math.floor(offset / step);
        float mark;
        if (offset <= 0) {
            mark = 0;
        } else if (index >= STAR_COUNT) {
            mark = STAR_COUNT;
        } else {
            mark = index + Math.min(1f, (offset - index * step) / starSize);
        }
        if (integerMark) {
            mark = (float) Math.ceil(mark);
        }
        mark = Math.max(integerMark ? 1 : 0, Math.min(STAR_COUNT, mark));
        if (mark != starMark) {
            starMark = mark;
            invalidate();
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(starMark);
            }
        }
    }

    /** Whole stars only. */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /** Whether a drag along the row changes the mark (a tap always does). */
    public void setAllowDrag(boolean allowDrag) {
        this.allowDrag = allowDrag;
    }

    /** Shows mark (0 to 5) without telling the listener. */
    public void setStarMark(float mark) {
        float value = Math.max(0, Math.min(STAR_COUNT, mark));
        starMark = integerMark ? (float) Math.ceil(value) : value;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
