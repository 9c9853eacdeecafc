package com.lc.cardspace.utils;

import android.view.View;
import android.widget.ScrollView;

/**
 * Scrolling of the goods attribute sheet.
 */
public class AttRollUtils {

    /**
     * Scrolls scrollView to its bottom, where the quantity row sits, once the current layout pass
     * is done (after the number dialog and the keyboard have gone). Null does nothing.
     */
    public static void showRoll(final ScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
