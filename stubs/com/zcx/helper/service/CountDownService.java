// Stand-in for com.zcx.helper's CountDownService: named countdowns ticking once a second on the main thread (a plain object, no Android Service).
package com.zcx.helper.service;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.app.AppApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per application. Countdown views read a running timer by its key with
 * {@link #getTime(String)}.
 */
public class CountDownService {

    public interface OnServiceCallBack {
        void onService(CountDownService service);
    }

    public interface OnTimerStateCallBack {
        /**
         * The countdown is over. {@code is_last} is false when it ran down to zero here, true when
         * the time given to countDown had already run out (nothing was counted).
         */
        void onTimerState(boolean is_last) throws Exception;
    }

    private static final long TICK = 1000;
    private static CountDownService instance;

    private final AppApplication application = AppApplication.INSTANCE;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Timer> timers = new HashMap<>();

    /** Hands the service to {@code onServiceCallBack} from the main looper, like a bound service. */
    public static void StartService(final OnServiceCallBack onServiceCallBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (instance == null || instance.application != AppApplication.INSTANCE) {
                    instance = new CountDownService();
                }
                onServiceCallBack.onService(instance);
            }
        });
    }

    /**
     * Counts {@code millis} down under {@code key}, one second per tick, replacing a timer of the
     * same key; {@code onTimerStateCallBack} hears when it ends.
     */
    public void countDown(String key, long millis, OnTimerStateCallBack onTimerStateCallBack) {
        Timer old = timers.remove(key);
        if (old != null) {
            handler.removeCallbacks(old);
        }
        Timer timer = new Timer(key, millis, onTimerStateCallBack);
        if (millis <= 0) {
            timer.report(true);
            return;
        }
        timers.put(key, timer);
        handler.postDelayed(timer, TICK);
    }

    /** Milliseconds left on the timer {@code key}; 0 when it has ended or never ran. */
    public long getTime(String key) {
        Timer timer = timers.get(key);
        return timer == null ? 0 : timer.left;
    }

    private class Timer implements Runnable {
        final String key;
        long left;
        final OnTimerStateCallBack callBack;

        Timer(String key, long left, OnTimerStateCallBack callBack) {
            this.key = key;
            this.left = left;
            this.callBack = callBack;
        }

        @Override
        public void run() {
            left = Math.max(0, left - TICK);
            if (left > 0) {
                handler.postDelayed(this, TICK);
            } else {
                timers.remove(key);
                report(false);
            }
        }

        void report(boolean isLast) {
            if (callBack == null) {
                return;
            }
            try {
                callBack.onTimerState(isLast);
            } catch (Exception e) {
                Log.e("CountDownService", key, e);
            }
        }
    }
}
