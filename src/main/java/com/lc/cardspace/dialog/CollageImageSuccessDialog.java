package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;

/**
 * Tells the user the poster was saved to the album and offers to share it. The share button runs
 * complete(), which subclasses supply; both buttons close the dialog.
 */
public abstract class CollageImageSuccessDialog extends BaseDialog implements View.OnClickListener {

    public CollageImageSuccessDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_collage_image_success);
        getWindow().setGravity(Gravity.CENTER);
        TextView share = findViewById(R.id.collage_image_success_share);
        ChangeUtils.setViewColor(share);
        share.setOnClickListener(this);
        findViewById(R.id.collage_image_success_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.collage_image_success_share) {
            complete();
        }
        dismiss();
    }

    public abstract void complete();
}
