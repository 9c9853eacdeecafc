/*
 * A centered popup that closes on an outside touch. Tapping receive_ljlq opens a PrizeDialog and
 * then closes this one, while tapping receive_delete only closes it.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;

public class ImmediatelyReceiveDialog extends BaseDialog {
    @BindView(R.id.receive_delete)
    ImageView mReceiveDelete;
    @BindView(R.id.receive_title)
    TextView mReceiveTitle;
    @BindView(R.id.receive_ljlq)
    ImageView mReceiveLjlq;

    public ImmediatelyReceiveDialog(Context context) {
        super(context);
        setContentView(R.layout.immediately_receive);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.receive_ljlq, R.id.receive_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.receive_ljlq:
               new PrizeDialog(getContext()).show();
                break;
            case R.id.receive_delete:
                break;
        }

        // Both ids reach this line, so either tap dismisses this dialog. For receive_ljlq, the
        // PrizeDialog has already been shown before the dismiss.
        dismiss();
    }
}
