// Stand-in for the youth Banner 1.x ImageLoader: the caller's hook that loads one banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the image at path (whatever the caller passed to Banner.setImages) into the page's
 * ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
