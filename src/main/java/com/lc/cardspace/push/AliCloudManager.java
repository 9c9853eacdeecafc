package com.lc.cardspace.push;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;
import com.taobao.accs.utl.ALog;

/**
 * Alibaba Cloud push, as far as this build has it: the push SDK itself is not in the build (only
 * its CommonCallback), so no channel is opened and nothing reaches the push service. The
 * logged-in user's phone number is kept here as the device's push account from login to logout,
 * and each step is logged.
 */
public class AliCloudManager {

    private static final String TAG = "AliCloudManager";

    /** The account bound to this device, or null. */
    private static String account;

    private AliCloudManager() {
    }

    /** Where the app would set up its push channel; only logs. */
    public static void initCloud(Application application) {
        ALog.d(TAG, "init cloud channel success: " + application.getPackageName());
    }

    /** Keeps the account (the user's phone number) after a login, and logs it. */
    public static void bindAccount(Context context, String account) {
        AliCloudManager.account = account;
        ALog.d(TAG, "bind account success: " + account);
    }

    /** Forgets the account at logout; the callback's onSuccess gets the account that was kept. */
    public static void unbindAccount(CommonCallback callback) {
        String unbound = account;
        account = null;
        ALog.d(TAG, "unbind account success: " + unbound);
        callback.onSuccess(unbound);
    }
}
