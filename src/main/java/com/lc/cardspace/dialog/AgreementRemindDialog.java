/*
 * Reminder form of the agreement prompt, with its own layout and ids but the same four-callback
 * contract: agree, cancel, user agreement and privacy. onClick does not dismiss, so a subclass
 * must close the dialog itself in whichever callbacks should end it.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.R;

/**
 * .【协议提醒】弹窗.
 */

public abstract class AgreementRemindDialog extends BaseDialog implements View.OnClickListener {

    private TextView ageenmentTv1, ageenmentTv2, cancleTv, affirmTv;

    public AgreementRemindDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_agreement_remind_layout);
        ageenmentTv1 = findViewById(R.id.agreement_remind_tv1);
        ageenmentTv2 = findViewById(R.id.agreement_remind_tv2);
        cancleTv = findViewById(R.id.agreement_remind_cancel);
        affirmTv = findViewById(R.id.agreement_remind_agreement);


        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        ageenmentTv1.setOnClickListener(this);
        ageenmentTv2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case matches an id whose listener was set in the constructor. Views in the layout
        // without a listener never arrive here.
        switch (v.getId()) {
            case R.id.agreement_remind_agreement:
                onAffirm();
                break;
            case R.id.agreement_remind_cancel:
                onCancle();
                break;
            case R.id.agreement_remind_tv1:
                onUserAgreement();
                break;
            case R.id.agreement_remind_tv2:
                onPrivacy();
                break;
        }
    }
    /**
     * Called for agreement_remind_agreement. onCancle covers agreement_remind_cancel, and the two
     * link callbacks cover tv1 and tv2 in that order.
     */
    public abstract void onAffirm();
    public abstract void onCancle();
    public abstract void onUserAgreement();
    public abstract void onPrivacy();

}
