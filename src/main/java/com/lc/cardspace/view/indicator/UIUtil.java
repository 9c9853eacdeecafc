package com.lc.cardspace.view.indicator;

import android.content.Context;

/**
 * Size helpers for the tab indicator views.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /**
     * dp to whole pixels on this screen, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
