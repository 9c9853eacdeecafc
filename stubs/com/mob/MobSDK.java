// Stand-in for Mob's MobSDK: the start-up call of the share / sign-in SDK; keeps the application context (no app key or network is needed here).
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context sContext;

    private MobSDK() {
    }

    /** Keeps the application context; the share and sign-in calls need no key or network here. */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
