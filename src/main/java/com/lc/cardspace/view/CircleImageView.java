package com.lc.cardspace.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image cut to the largest circle that fits the view, for avatars and shop logos. Whatever the
 * image comes from (a resource, Glide, GlideLoader) it is drawn as usual and then masked, so
 * fades and placeholders stay round too. Without a scaleType in the layout the image is
 * centre-cropped.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The image goes to an offscreen layer, and the circle keeps only what lies inside it.
        int layer = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = width - getPaddingRight();
        float bottom = height - getPaddingBottom();
        float radius = Math.min(right - left, bottom - top) / 2f;
        canvas.drawCircle((left + right) / 2f, (top + bottom) / 2f, radius, maskPaint);
        canvas.restoreToCount(layer);
    }
}
