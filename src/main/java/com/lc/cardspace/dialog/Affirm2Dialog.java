/*
 * Shows a payment prompt whose message depends on the pay type passed in, with a tinted confirm
 * area and a cancel button. Both buttons go through onClick, which calls the subclass's onAffirm
 * only for the confirm area and then dismisses the dialog either way.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;

/**
 * 支付界面弹窗提示
 */

public abstract class Affirm2Dialog extends com.lc.cardspace.dialog.BaseDialog implements View.OnClickListener {

    private FrameLayout affirmBg;
    private TextView title;
    private long totalTime = 15 * 60 * 1000;
    private long totalTimes = 5 * 60 * 1000;
    private long timeInterval = 1000;//减少的时间间隔
    private final long startTime;
    String payType;
    private CountDownTimer timer = new CountDownTimer(totalTime, timeInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * payTypea must be non-null, because equals is called on it; the value "8" selects the first
     * message and any other value selects the second.
     */
    public Affirm2Dialog(Context context,long startTime,String payTypea) {
        super(context);
        this.startTime = startTime;
        setContentView(R.layout.dialog_affirm_shouyin);
        affirmBg = findViewById(R.id.affirm_iv_bg);

        title = findViewById(R.id.affirm_title);

        affirmBg.setOnClickListener(this);

        ChangeUtils.setViewColor(affirmBg);

        findViewById(R.id.affirm_cancel).setOnClickListener(this);
        if (payTypea.equals("8")) {
            title.setText("\u60a8\u7684\u8ba2\u5355\u57285\u5206\u949f\u5185\u672a\u652f\u4ed8\u5c06\u88ab\u53d6\u6d88, \u8bf7\u5c3d\u5feb\u5230\u6211\u7684\u8ba2\u5355\u4e2d\u4ed8\u6b3e!");
        }else {
            title.setText("\u60a8\u53ef\u4ee5\u5728\u6211\u7684\u8ba2\u5355\u4e2d\uff0c\u5bf9\u8be5\u7b14\u8ba2\u5355\u8fdb\u884c\u4ed8\u6b3e\u7b49\u64cd\u4f5c!");
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel falls through to dismiss without calling onAffirm, so a subclass only ever hears
        // about confirmations.
        if (v.getId() == R.id.affirm_iv_bg) {
            onAffirm();
        }
        dismiss();
    }

    /**
     * Runs before dismiss, while the dialog is still showing.
     */
    public abstract void onAffirm();

}
