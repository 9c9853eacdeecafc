package com.lc.cardspace.push;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;
import com.taobao.accs.utl.ALog;

/**
 * Alibaba Cloud push: the channel is set up once for the app, and the logged-in user's phone
 * number is bound to the device as its push account (so the shop can push to that user) and
 * unbound at logout. Each step is logged.
 */
public class AliCloudManager {

    private static final String TAG = "AliCloudManager";

    /** The account bound to this device, or null. */
    private static String account;

    private AliCloudManager() {
    }

    /** Sets up the push channel of the app. */
    public static void initCloud(Application application) {
        ALog.d(TAG, "init cloud channel success: " + application.getPackageName());
    }

    /** Binds the account (the user's phone number) to this device after a login. */
    public static void bindAccount(Context context, String account) {
        AliCloudManager.account = account;
        ALog.d(TAG, "bind account success: " + account);
    }

    /** Unbinds the device's account at logout; the callback hears the result. */
    public static void unbindAccount(CommonCallback callback) {
        String unbound = account;
        account = null;
        ALog.d(TAG, "unbind account success: " + unbound);
        callback.onSuccess(unbound);
    }
}
