/*
 * Confirm-only variant built on the same layout. The cancel button is hidden, and back-press and
 * outside touches are disabled, so the user can leave only by tapping the confirm area, which
 * calls onAffirm and then dismisses.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;

public abstract class AffirmDialog3 extends com.lc.cardspace.dialog.BaseDialog implements View.OnClickListener {

    private FrameLayout affirmBg;

    public AffirmDialog3(Context context,String title) {
        super(context);
        setContentView(R.layout.dialog_affirm);
        TextView dialogTitle = (TextView) findViewById(R.id.affirm_title);
        dialogTitle.setText(title);
        affirmBg = findViewById(R.id.affirm_iv_bg);
        affirmBg.setOnClickListener(this);

        ChangeUtils.setViewColor(affirmBg);

        // GONE also removes the button's space from the layout, and the button gets no click
        // listener.
        findViewById(R.id.affirm_cancel).setVisibility(View.GONE);
        // Overrides the true that BaseDialog's constructor sets.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.affirm_iv_bg) {
            onAffirm();
        }
        dismiss();
    }
    public abstract void onAffirm();
}
