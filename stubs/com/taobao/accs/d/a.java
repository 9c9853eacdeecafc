// Stand-in for the ACCS push channel's class loader holder com.taobao.accs.d.a, as its dex-optimizing thread b (first commit) uses it.
package com.taobao.accs.d;

import android.content.Context;

import dalvik.system.DexClassLoader;

/**
 * Holds the context of the push channel and learns from thread b when a downloaded dex has been
 * optimized.
 */
public class a {

    /** The context whose "ACCS_SDK" preferences b writes to. */
    final Context d;

    private volatile boolean dexOptimized;

    public a(Context context) {
        this.d = context;
    }

    /** Called by b once the dex at dexPath has been loaded (and so optimized) once. */
    static void access$3500(a owner) {
        owner.dexOptimized = true;
    }

    /** The class loader b loads the dex with; loading writes the optimized copy. */
    static final class a_2 extends DexClassLoader {
        a_2(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
            super(dexPath, optimizedDirectory, librarySearchPath, parent);
        }
    }
}
