// Stand-in for com.zcx.helper's PhotoView: a pinch-zoomable ImageView, built on the PhotoView library (1.2.4).
package com.zcx.helper.photo;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
