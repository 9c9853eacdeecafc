/*
 * Transparent loading dialog that a touch outside cannot close. Its view tree is scaled by the
 * screen helper on creation, and the loading drawable is loaded into its image every time the
 * dialog starts.
 */
package com.lc.cardspace.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LoadingDialog extends Dialog {
    private ImageView imageView;

    public LoadingDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);
        imageView= (ImageView) findViewById(R.id.iv);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than the constructor reloads the image on every show.
        Glide.with(getContext()).load(R.drawable.loading).into(imageView);

    }

}
