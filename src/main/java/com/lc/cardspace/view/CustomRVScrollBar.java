/*
 * A FrameLayout that only adds the two-argument constructor used when inflating from XML, with no
 * behavior of its own.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomRVScrollBar extends FrameLayout {
    public CustomRVScrollBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
