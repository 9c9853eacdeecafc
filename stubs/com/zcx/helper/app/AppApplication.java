// Stand-in for com.zcx.helper's AppApplication: the framework Application (INSTANCE, activity registry, @AppInit, per-screen callbacks).
package com.zcx.helper.app;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * Sets {@link #INSTANCE} and starts the activity registry ({@link ActivityStack}) in onCreate, so
 * both are ready when a subclass's code runs after super.onCreate().
 */
@AppInit
public class AppApplication extends Application {

    public static AppApplication INSTANCE;

    private AppInit appInit;
    private final Map<Class<?>, AppCallBack> appCallBacks = new HashMap<>();

    /** Called once the delay given to initAppRoot has passed. */
    public interface OnAppRootCallBack {
        void onSuccess();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        // Inherited, so a subclass without its own annotation gets the defaults above.
        appInit = getClass().getAnnotation(AppInit.class);
        ActivityStack.attach(this);
        if (appInit.crash()) {
            installCrashLog();
        }
    }

    /** The subclass's @AppInit settings (name, crash, log, scale). */
    public AppInit getAppInit() {
        return appInit;
    }

    /**
     * Calls back on the main thread after {@code delay} ms, unless the root activity is finishing
     * or destroyed by then.
     */
    public void initAppRoot(final Activity activity, final OnAppRootCallBack onAppRootCallBack, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                onAppRootCallBack.onSuccess();
            }
        }, delay);
    }

    /** Finishes every live activity whose class is not one of {@code classes}. */
    public void retainActivity(Class<?>... classes) {
        ActivityStack.retainActivity(classes);
    }

    /** Finishes the top activity (see ActivityStack.getTopActivity()). */
    public void finishActivity() {
        Activity top = ActivityStack.getTopActivity();
        if (top != null) {
            top.finish();
        }
    }

    /** Keeps {@code appCallBack} for the screen class {@code cls}; null removes it. */
    public void setAppCallBack(Class<?> cls, AppCallBack appCallBack) {
        if (appCallBack == null) {
            appCallBacks.remove(cls);
        } else {
            appCallBacks.put(cls, appCallBack);
        }
    }

    /** The callback the screen class {@code cls} registered, or null. */
    public AppCallBack getAppCallBack(Class<?> cls) {
        return appCallBacks.get(cls);
    }

    /** Appends each uncaught exception to files/&lt;name&gt;-crash.log, then lets the previous handler run. */
    private void installCrashLog() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try (PrintWriter writer = new PrintWriter(new FileWriter(
                        new File(getFilesDir(), appInit.name() + "-crash.log"), true))) {
                    writer.println(System.currentTimeMillis() + " " + thread.getName());
                    throwable.printStackTrace(writer);
                } catch (Exception e) {
                    Log.e("AppApplication", "crash log", e);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
