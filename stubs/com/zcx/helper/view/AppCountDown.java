// Stand-in for com.zcx.helper's AppCountDown: a layout that counts down and hands day/hour/minute/second strings to onTime.
package com.zcx.helper.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * After startCountDown(millis), onTime gets the time left once a second (and at once) as
 * two-digit strings: days, hours 00-23, minutes and seconds, e.g. "00", "05", "09", "30". It ends
 * with all zeros. Ticks pause while the view is detached and catch up when it is attached again.
 */
public abstract class AppCountDown extends LinearLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endAt - SystemClock.elapsedRealtime());
            long seconds = (left + 999) / 1000;
            onTime(two(seconds / 86400), two(seconds % 86400 / 3600), two(seconds % 3600 / 60), two(seconds % 60));
            if (left <= 0) {
                running = false;
            } else {
                handler.postDelayed(this, left - (seconds - 1) * 1000);
            }
        }
    };

    public AppCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void onTime(String day, String hour, String min, String sec);

    /** Counts down {@code millis} milliseconds from now, replacing any running countdown. */
    public void startCountDown(long millis) {
        handler.removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + Math.max(0, millis);
        running = true;
        tick.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private static String two(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}
