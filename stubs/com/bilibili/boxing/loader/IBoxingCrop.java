// Stand-in for Boxing's IBoxingCrop: the app's way of cropping a picked image.
package com.bilibili.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

public interface IBoxingCrop {

    /** Starts cropping the image at absPath; the result comes back under requestCode. */
    void onStartCrop(Context context, Fragment fragment, @NonNull BoxingCropOption cropOption, @NonNull String absPath, int requestCode);

    /** The cropped image from the crop screen's result, or null. */
    Uri onCropFinish(int resultCode, Intent data);
}
