// Stand-in for com.zcx.helper's AppCheck: an image check box that shows one of two images and reports changes.
package com.zcx.helper.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows getCheckYes() when checked and getCheckNo() when not. With isReColor() the checked image
 * is tinted with the colour given to setColorId. With getOnClick() a tap on the view toggles it.
 */
public abstract class AppCheck extends ImageView {

    private boolean check;
    private int colorId;
    private OnCheckChangeListener onCheckChangeListener;

    public AppCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getOnClick()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheck(!check);
                }
            });
        }
        refresh();
    }

    protected abstract int getCheckNo();

    protected abstract int getCheckYes();

    /** Whether the checked image is tinted with the colour of setColorId. */
    protected boolean isReColor() {
        return false;
    }

    /** Whether a tap on this view toggles it. */
    protected boolean getOnClick() {
        return false;
    }

    /** The tint colour (a colour value, not a resource id) for the checked image. */
    public void setColorId(int color) {
        this.colorId = color;
        refresh();
    }

    public boolean isCheck() {
        return check;
    }

    /** Sets the state and tells the listener. */
    public void setCheck(boolean check) {
        setCheck(check, true);
    }

    /** Sets the state; the listener hears of it only when {@code notify} is true. */
    public void setCheck(boolean check, boolean notify) {
        this.check = check;
        refresh();
        if (notify && onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChange(this, check);
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    private void refresh() {
        setImageResource(check ? getCheckYes() : getCheckNo());
        if (check && isReColor()) {
            setColorFilter(colorId, PorterDuff.Mode.SRC_IN);
        } else {
            clearColorFilter();
        }
    }

    public interface OnCheckChangeListener {
        void onCheckChange(View view, boolean isCheck);
    }
}
