/*
 * Loads the picture at img into a PhotoView through GlideLoader once, in the constructor. Zooming
 * comes from PhotoView itself, and a photo tap dismisses the dialog.
 */
package com.lc.cardspace.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lc.cardspace.R;
import com.lc.cardspace.dialog.BaseDialog;
import com.zcx.helper.glide.GlideLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One business licence picture of a store, large and zoomable. A tap on the picture closes it.
 */
public class ZizhiDialog extends BaseDialog {

    public ZizhiDialog(Context context, String img) {
        super(context);
        setContentView(R.layout.dialog_zizhi);
        getWindow().setGravity(Gravity.CENTER);
        PhotoView image = findViewById(R.id.zizhi_image);
        GlideLoader.getInstance().get(context, img, image);
        // PhotoView reports this only for taps on the drawn picture, so taps on empty space around
        // it do not close the dialog.
        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }
        });
    }
}
