/*
 * Agreement and privacy prompt that forwards each of its four taps to a separate abstract
 * callback: agree, cancel, and the two document links. Unlike the confirm dialogs, onClick never
 * dismisses, so each subclass callback decides whether the dialog closes or stays open.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.R;

/**
 * 注册协议和隐私政策
 */

public abstract class AgreementDialog extends BaseDialog implements View.OnClickListener {

    private TextView ageenmentTv1, ageenmentTv2, cancleTv, affirmTv;

    public AgreementDialog(final Context context) {
        super(context);
        setContentView(R.layout.dialog_agreement_layout);
        ageenmentTv1 = findViewById(R.id.agreement_tv1);
        ageenmentTv2 = findViewById(R.id.agreement_tv2);
        cancleTv = findViewById(R.id.agreement_cancel);
        affirmTv = findViewById(R.id.agreement_agreement);


        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        ageenmentTv1.setOnClickListener(this);
        ageenmentTv2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A switch on R.id values compiles only where those ids are constant fields, as in an
        // application module. With no default case, any other id does nothing.
        switch (v.getId()) {
            case R.id.agreement_agreement:
                onAffirm();
                break;
            case R.id.agreement_cancel:
                onCancle();
                break;
            case R.id.agreement_tv1:
                onUserAgreement();
                break;
            case R.id.agreement_tv2:
                onPrivacy();
                break;
        }
    }
    public abstract void onAffirm();
    public abstract void onCancle();
    /**
     * Wired to agreement_tv1, while onPrivacy is wired to agreement_tv2.
     */
    public abstract void onUserAgreement();
    public abstract void onPrivacy();

}
