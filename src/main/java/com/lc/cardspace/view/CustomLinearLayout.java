/*
 * LinearLayout that asks its parent not to intercept touches once a press starts on it, so a
 * scrolling parent leaves the gesture to this view, and every event still gets the default
 * handling.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //当手指按下的时候
                getParent().requestDisallowInterceptTouchEvent(true);
                // 不拦截触摸事件
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
