/*
 * Shows the result of a lottery draw as a dialog with the prize image and title, and acts on the
 * user's choice. The constructor fills the views from the prize and keeps the result info, and
 * onClick later reads that info to decide where the confirm button leads.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.CouponActivity;
import com.lc.cardspace.activity.LotteryActivity;
import com.lc.cardspace.conn.LotteryHomePost;
import com.lc.cardspace.conn.LotteryResultPost;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.GlideLoader;

/**
 * 优惠券
 */
public class LotteryCouponDialog extends BaseDialog {

    @BindView(R.id.lottery_coupon_again)
    TextView mLotteryCouponAgain;
    @BindView(R.id.lottery_coupon_confirm)
    TextView mLetteryGoodConfirm;
    @BindView(R.id.lottery_coupon_dismiss)
    ImageView mLetteryGoodDismiss;
    public LotteryResultPost.Info currentInfo;
    @BindView(R.id.lottery_coupon_iv)
    ImageView mLotteryCouponIv;
    @BindView(R.id.lottery_coupon_name)
    TextView mLotteryCouponName;


    /**
     * The prize and its file and prize_title are read at once, so prize must be non-null. The
     * views must be bound before they are filled, which is why the content view is set and bind
     * runs first.
     */
    public LotteryCouponDialog(Context context, LotteryResultPost.Info info, LotteryHomePost.Prize prize) {
        super(context);
        setContentView(R.layout.dialog_lottery_coupon);
        ButterKnife.bind(this);
        GlideLoader.getInstance().get(context, prize.file, mLotteryCouponIv);
        mLotteryCouponName.setText(prize.prize_title);
        currentInfo = info;
        setBroad();
    }

    @OnClick({R.id.lottery_coupon_again, R.id.lottery_coupon_confirm, R.id.lottery_coupon_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lottery_coupon_again:
                dismiss();
                break;
            case R.id.lottery_coupon_dismiss:
                dismiss();
                break;
            case R.id.lottery_coupon_confirm:
                // With no result info, a confirm tap does nothing and the dialog stays open, and
                // prize_type must be non-null here. Type "2" closes the lottery screen, and any
                // other type opens the coupon list.
                if (currentInfo != null) {
                    if (currentInfo.prize_type.equals("2")){

                        ActivityStack.finishActivity(LotteryActivity.class);
                    }else{//优惠券

                        getContext().startActivity(new Intent(getContext(), CouponActivity.class));
                    }

                    dismiss();
                }
                break;
        }
    }
}
