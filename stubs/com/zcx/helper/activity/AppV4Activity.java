// Stand-in for com.zcx.helper's AppV4Activity: the framework's activity base (context, asynchronous layout init, app callbacks).
package com.zcx.helper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppCallBack;

public class AppV4Activity extends AppCompatActivity {

    /** This activity. */
    public Activity context = this;

    private Bundle savedInstanceState;
    private AppCallBack registeredCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * Sets the layout now and calls {@link #onAsyLayoutInit(Bundle)} with onCreate's bundle from
     * the main looper, after the activity has been created (skipped if it is destroyed by then).
     */
    public void setContentViewAsy(int layoutId) {
        setContentView(layoutId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    onAsyLayoutInit(savedInstanceState);
                }
            }
        });
    }

    /** Where a screen that used setContentViewAsy binds its views and starts its work. */
    protected void onAsyLayoutInit(Bundle savedInstanceState) {
    }

    public AppApplication getAppApplication() {
        return (AppApplication) getApplication();
    }

    /**
     * Registers {@code appCallBack} under this screen's class, where other screens get it with
     * AppApplication.getAppCallBack(thisClass). It is removed when this activity is destroyed.
     */
    public void setAppCallBack(AppCallBack appCallBack) {
        getAppApplication().setAppCallBack(getClass(), appCallBack);
        registeredCallBack = appCallBack;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registeredCallBack != null
                && getAppApplication().getAppCallBack(getClass()) == registeredCallBack) {
            getAppApplication().setAppCallBack(getClass(), null);
        }
    }
}
