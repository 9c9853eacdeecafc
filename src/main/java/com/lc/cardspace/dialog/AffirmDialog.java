/*
 * Confirm dialog with a caller-supplied title, a tinted confirm area and a cancel button. Clicking
 * either button dismisses it, and only the confirm area calls onAffirm first. The confirm label
 * keeps the layout's text until setAffirmText replaces it.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;

public abstract class AffirmDialog extends com.lc.cardspace.dialog.BaseDialog implements View.OnClickListener {

    private FrameLayout affirmBg;
    private TextView affirmTv;

    public AffirmDialog(Context context,String title) {
        super(context);
        setContentView(R.layout.dialog_affirm);
        TextView dialogTitle = (TextView) findViewById(R.id.affirm_title);
        dialogTitle.setText(title);
        // Kept as a field so that setAffirmText can change the label after construction.
        affirmTv = findViewById(R.id.affirm_affirm);
        affirmBg = findViewById(R.id.affirm_iv_bg);
        affirmBg.setOnClickListener(this);

        ChangeUtils.setViewColor(affirmBg);

        findViewById(R.id.affirm_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.affirm_iv_bg) {
            onAffirm();
        }
        dismiss();
    }
    public abstract void onAffirm();
    /**
     * Works before or after show, since the view is looked up in the constructor.
     */
    public void setAffirmText(String text) {
        affirmTv.setText(text);
    }
}
