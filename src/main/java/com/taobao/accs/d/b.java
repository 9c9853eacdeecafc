/*
 * Loads a dex file once on a background thread so its optimized form is written, logs completion,
 * calls back into the owner, and then sets an update_done flag in the private ACCS_SDK
 * preferences.
 */
package com.taobao.accs.d;

import android.content.SharedPreferences;

import com.taobao.accs.utl.ALog;

final class b extends Thread {
    final a owner;
    final String dexPath;
    final String optimizedDirectory;

    b(a owner, String dexPath, String optimizedDirectory) {
        this.owner = owner;
        this.dexPath = dexPath;
        this.optimizedDirectory = optimizedDirectory;
    }

    @Override
    public final void run() {
        // Loading the dex once forces the optimized copy to be written
        new a.a_2(
            this.dexPath, this.optimizedDirectory, null,
            a.class.getClassLoader()
        );
        ALog.d("ACCSClassLoader", "dexOpt done");
        // Runs only after the load above returns; if that constructor throws, the thread ends here
        // and the flag below is never set.
        a.access$3500(this.owner);
        SharedPreferences sp = this.owner.d.getSharedPreferences("ACCS_SDK", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("update_done", true);
        editor.apply();
    }
}
