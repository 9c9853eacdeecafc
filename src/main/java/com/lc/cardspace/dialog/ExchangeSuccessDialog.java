/*
 * Centered dialog with a single share text. Tapping it runs the subclass's share() and then
 * dismisses, so anything share() does happens while the dialog is still showing.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;

//兑换成功 dialog

public abstract class ExchangeSuccessDialog extends BaseDialog {
    @BindView(R.id.exchange_success_share)
    TextView share;

    public ExchangeSuccessDialog(Context context) {
        super(context);
        setContentView(R.layout.exchange_success);
        ButterKnife.bind(this);
        final Window window = getWindow();
        window.getAttributes();
        // ADJUST_NOTHING keeps the soft keyboard from resizing or panning the window, so the
        // centered dialog stays where it is.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.exchange_success_share)
    public void onClick() {
        share();
        dismiss();
    }

    public abstract void share();
}
