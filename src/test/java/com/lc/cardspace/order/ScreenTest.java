package com.lc.cardspace.order;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.AppTest;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the order and goods screens' tests: finds views by their text, the list row of a view,
 * and drags lists as a finger does.
 */
public abstract class ScreenTest extends AppTest {

    /** The visible text view showing exactly this text. */
    protected static TextView text(Activity activity, String text) {
        TextView found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " in " + shown(activity), found);
        return found;
    }

    /** The visible text view inside this view showing exactly this text. */
    protected static TextView text(View within, String text) {
        TextView found = find(within, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    /** Lets a second pass on the main looper's clock, as between two taps of a person (double-tap guard). */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The list row holding the view: the ancestor whose parent is the list. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Drags the list up past the footer and lets go, as a finger asks for the next page. */
    protected static void pullUp(View refresh) {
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
