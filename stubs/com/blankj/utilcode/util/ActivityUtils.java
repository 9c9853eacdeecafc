// Stand-in for utilcode's ActivityUtils: starts an activity from the top activity, else from the application.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Starts the intent from the activity on top, so it joins that task; with no live activity it
     * starts from the application in a new task.
     */
    public static void startActivity(Intent intent) {
        Activity top = Utils.getTopActivity();
        if (top != null) {
            top.startActivity(intent);
            return;
        }
        Context app = Utils.getApp();
        if (app == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
