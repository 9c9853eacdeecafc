/*
 * Two-line confirm dialog whose titles and confirm label come from the caller. The confirm button
 * is tinted, and both buttons share one handler that calls onAffirm for confirm only and then
 * dismisses.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;

public abstract class AffirmLeftConfirmDialog extends com.lc.cardspace.dialog.BaseDialog implements View.OnClickListener {

    public AffirmLeftConfirmDialog(Context context,String title1,String title2,String confirmStr) {
        super(context);
        setContentView(R.layout.dialog_affirm2);
        TextView dialogTitle = findViewById(R.id.affirm2_title1);
        TextView dialogTitle2 = findViewById(R.id.affirm2_title2);
        TextView dialogConfirm = findViewById(R.id.affirm2_confirm);

        dialogTitle.setText(title1);
        dialogTitle2.setText(title2);

        dialogConfirm.setText(confirmStr);

        // Same view as dialogConfirm, looked up again for the color helper and the listener.
        ChangeUtils.setViewColor((TextView) findViewById(R.id.affirm2_confirm));
        findViewById(R.id.affirm2_confirm).setOnClickListener(this);
        findViewById(R.id.affirm2_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel skips onAffirm but still reaches dismiss below.
        if (v.getId() == R.id.affirm2_confirm) {
            onAffirm();
        }
        dismiss();
    }

    public abstract void onAffirm();

}
