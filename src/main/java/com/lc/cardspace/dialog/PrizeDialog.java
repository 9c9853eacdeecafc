package com.lc.cardspace.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;

/**
 * Shown after a prize is claimed from ImmediatelyReceiveDialog. It only tells the user the prize
 * is theirs; the button or a tap outside closes it.
 */
public class PrizeDialog extends BaseDialog implements View.OnClickListener {

    public PrizeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_prize);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        TextView affirm = findViewById(R.id.prize_affirm);
        ChangeUtils.setViewColor(affirm);
        affirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
