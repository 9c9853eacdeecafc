package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.util.UtilFormat;

/**
 * Bottom sheet for choosing how a pay-by-code amount is paid: 1 points, 2 cash (人民币), 3
 * points and cash combined. It opens on the caller's current method (0 for none) and reports the
 * choice through onAffirm when confirmed.
 */
public abstract class PaymentMethodDialog extends BaseDialog implements View.OnClickListener {

    private ImageView integralCheck;
    private ImageView cashCheck;
    private ImageView combineCheck;
    private TextView affirm;
    /**
     * The highlighted method; 0 while none is chosen.
     */
    private int index;

    /**
     * @param price the amount entered by the user, shown in each option
     * @param index the method chosen so far: 0 none, 1 points, 2 cash, 3 combined
     */
    public PaymentMethodDialog(Context context, float price, int index) {
        super(context);
        setContentView(R.layout.dialog_payment_method);
        getWindow().setGravity(Gravity.BOTTOM);
        this.index = index;
        integralCheck = findViewById(R.id.payment_method_integral_check);
        cashCheck = findViewById(R.id.payment_method_cash_check);
        combineCheck = findViewById(R.id.payment_method_combine_check);
        affirm = findViewById(R.id.payment_method_affirm);
        // Points are whole units, so the price is truncated for the points option, e.g. 88.6
        // gives 88 points.
        ((TextView) findViewById(R.id.payment_method_integral_price)).setText("需支付" + (int) price + "积分");
        ((TextView) findViewById(R.id.payment_method_cash_price)).setText("需支付¥" + UtilFormat.getInstance().formatPrice(price));
        ((TextView) findViewById(R.id.payment_method_combine_price)).setText("最少1积分，最大" + (int) price + "积分，剩余部分现金支付");
        findViewById(R.id.payment_method_integral).setOnClickListener(this);
        findViewById(R.id.payment_method_cash).setOnClickListener(this);
        findViewById(R.id.payment_method_combine).setOnClickListener(this);
        findViewById(R.id.payment_method_cancel).setOnClickListener(this);
        affirm.setOnClickListener(this);
        ChangeUtils.setViewColor(affirm);
        showChoice();
    }

    private void showChoice() {
        integralCheck.setImageResource(index == 1 ? R.mipmap.icon_roundchoose_yes : R.mipmap.icon_roundchoose_no);
        cashCheck.setImageResource(index == 2 ? R.mipmap.icon_roundchoose_yes : R.mipmap.icon_roundchoose_no);
        combineCheck.setImageResource(index == 3 ? R.mipmap.icon_roundchoose_yes : R.mipmap.icon_roundchoose_no);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_method_integral:
                index = 1;
                showChoice();
                break;
            case R.id.payment_method_cash:
                index = 2;
                showChoice();
                break;
            case R.id.payment_method_combine:
                index = 3;
                showChoice();
                break;
            case R.id.payment_method_affirm:
                // Confirming without a method keeps the sheet open.
                if (index == 0) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                onAffirm(index);
                dismiss();
                break;
            case R.id.payment_method_cancel:
                dismiss();
                break;
        }
    }

    /**
     * @param index 1 points, 2 cash, 3 combined
     */
    public abstract void onAffirm(int index);
}
