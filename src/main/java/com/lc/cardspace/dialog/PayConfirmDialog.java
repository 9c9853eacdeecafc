package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;

/**
 * Asks the user to check a direct top-up before paying: the account that is charged and the
 * product bought. Only the confirm button runs onAffirm; both buttons close the dialog.
 */
public abstract class PayConfirmDialog extends BaseDialog implements View.OnClickListener {

    /**
     * @param account the account to top up, as typed by the user
     * @param goods   the product label, e.g. "话费充值(100元)"
     */
    public PayConfirmDialog(Context context, String account, String goods) {
        super(context);
        setContentView(R.layout.dialog_pay_confirm);
        getWindow().setGravity(Gravity.CENTER);
        TextView accountTv = findViewById(R.id.pay_confirm_account);
        TextView goodsTv = findViewById(R.id.pay_confirm_goods);
        TextView affirm = findViewById(R.id.pay_confirm_affirm);
        accountTv.setText(account);
        goodsTv.setText(goods);
        ChangeUtils.setViewColor(affirm);
        affirm.setOnClickListener(this);
        findViewById(R.id.pay_confirm_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_confirm_affirm) {
            onAffirm();
        }
        dismiss();
    }

    public abstract void onAffirm();
}
