// Stand-in for com.zcx.helper's AppGetVerification: the get-SMS-code button that counts down 60 seconds after a send.
package com.zcx.helper.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * startCountDown disables the button and shows the seconds left ("59秒后重新获取") once a second;
 * after 60 seconds the layout's text comes back and the button is enabled again. Calling it again
 * restarts the 60 seconds. Ticks pause while the view is detached and catch up on attach.
 */
public class AppGetVerification extends TextView {

    /** Length of the wait, in seconds. */
    public static final int SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence idleText;
    private long endAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                endAt = 0;
                setText(idleText);
                setEnabled(true);
                return;
            }
            long seconds = (left + 999) / 1000;
            setText(seconds + "秒后重新获取");
            handler.postDelayed(this, left - (seconds - 1) * 1000);
        }
    };

    public AppGetVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        handler.removeCallbacks(tick);
        if (endAt == 0) {
            idleText = getText();
        }
        endAt = SystemClock.elapsedRealtime() + SECONDS * 1000L;
        setEnabled(false);
        tick.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt != 0) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
