// Stand-in for com.zcx.helper's UtilApp: reads the installed app's version code.
package com.zcx.helper.util;

import android.content.pm.PackageManager;

import com.zcx.helper.app.AppApplication;

public class UtilApp {

    /** The version code of this app's installed package; 0 when it cannot be read. */
    public static int versionCode() {
        try {
            return AppApplication.INSTANCE.getPackageManager()
                    .getPackageInfo(AppApplication.INSTANCE.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
