// Stand-in for utilcode's ToastUtils: shows a short android.widget.Toast on the main thread.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The toast on screen, cancelled when the next one is shown. */
    private static Toast sToast;

    private ToastUtils() {
    }

    /**
     * Shows the text as a short toast, replacing the previous one. Empty text shows nothing. Safe
     * to call from any thread: off the main thread the toast is posted to it.
     */
    public static void showShort(final CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }

    /** Shows the string resource as a short toast; an id that names no string shows nothing. */
    public static void showShort(int resId) {
        Context context = Utils.getApp();
        if (context == null) {
            return;
        }
        try {
            showShort(context.getResources().getText(resId));
        } catch (Resources.NotFoundException e) {
            // not a string resource: nothing to show
        }
    }

    private static void show(CharSequence text) {
        Context context = Utils.getApp();
        if (context == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
