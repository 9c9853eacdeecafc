// Stand-in for com.zcx.helper's AppStart: a row of star images where index 0..selected show as on.
package com.zcx.helper.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Builds max() image views (each passed through getView for its size) in a horizontal row.
 * setSelect(i) shows stars 0..i with selectYes() (tinted with setColorId's colour when
 * isReColor()), the rest with selectNo(); -1 shows none. With isClick() a tap on star i selects it
 * and reports i to the listener.
 */
public abstract class AppStart extends LinearLayout {

    private int select = -1;
    private int colorId;
    private OnItemSelectListener onItemSelectListener;

    public AppStart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < max(); i++) {
            final int index = i;
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (isClick()) {
                star.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelect(index);
                        if (onItemSelectListener != null) {
                            onItemSelectListener.onItemSelect(index);
                        }
                    }
                });
            }
            addView(getView(star));
        }
        refresh();
    }

    protected abstract int max();

    protected abstract int selectNo();

    protected abstract int selectYes();

    /** Lets a subclass size or decorate each star before it is added. */
    protected View getView(View view) {
        return view;
    }

    protected boolean isReColor() {
        return false;
    }

    protected boolean isClick() {
        return true;
    }

    /** Marks stars 0..i as on. */
    public void setSelect(int i) {
        select = i;
        refresh();
    }

    /** The tint colour (a colour value) for the stars that are on. */
    public void setColorId(int color) {
        colorId = color;
        refresh();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ImageView star = child instanceof ImageView ? (ImageView) child : null;
            if (star == null) {
                continue;
            }
            boolean on = i <= select;
            star.setImageResource(on ? selectYes() : selectNo());
            if (on && isReColor()) {
                star.setColorFilter(colorId, PorterDuff.Mode.SRC_IN);
            } else {
                star.clearColorFilter();
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
