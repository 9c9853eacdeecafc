package com.lc.cardspace.order;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lc.cardspace.AppTest;

/**
 * Base of the order and goods screens' tests: drags lists as a finger does.
 */
public abstract class ScreenTest extends AppTest {

    /** Drags the list up past the footer and lets go, as a finger asks for the next page. */
    public static void pullUp(View refresh) {
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() - 10;
        touch(refresh, MotionEvent.ACTION_DOWN, x, y);
        touch(refresh, MotionEvent.ACTION_MOVE, x, y - 40);
        touch(refresh, MotionEvent.ACTION_MOVE, x, y - 300);
        touch(refresh, MotionEvent.ACTION_UP, x, y - 300);
    }

    /** Sends one touch event at (x, y) of the view. */
    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
