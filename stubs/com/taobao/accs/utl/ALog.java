// Stand-in for the ACCS push channel's ALog: debug logging through android.util.Log.
package com.taobao.accs.utl;

import android.util.Log;

public final class ALog {

    private ALog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
