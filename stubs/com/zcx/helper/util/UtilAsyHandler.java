// Stand-in for com.zcx.helper's UtilAsyHandler: runs doHandler on a background thread, then doComplete on the main thread.
package com.zcx.helper.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Constructing one starts it: {@link #doHandler()} runs on a background thread (handed over from
 * the main queue when constructed on the main thread) and its result is posted to the main looper
 * for {@link #doComplete(Object)}. An exception thrown by doHandler is
 * logged and doComplete is then not called.
 */
public abstract class UtilAsyHandler<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "UtilAsyHandler");
            thread.setDaemon(true);
            return thread;
        }
    });

    public UtilAsyHandler() {
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable work = new Runnable() {
            @Override
            public void run() {
                final T result;
                try {
                    result = doHandler();
                } catch (Throwable e) {
                    Log.e("UtilAsyHandler", "doHandler failed", e);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        doComplete(result);
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Started from the main queue, so a subclass's field initializers have run first.
            main.post(new Runnable() {
                @Override
                public void run() {
                    EXECUTOR.execute(work);
                }
            });
        } else {
            EXECUTOR.execute(work);
        }
    }

    /** Background work. */
    protected abstract T doHandler();

    /** Main-thread handling of doHandler's result. */
    protected abstract void doComplete(T t);
}
