/*
 * Shows a member's card details and a payment code that keeps refreshing, and lets the user slide
 * between two panels. onAsyLayoutInit binds the views and requests the card once; the success
 * callback fills in name, level, number and balance and keeps the response in currentInfo, which
 * setMoneyCheck and the raise animation read later. onResume starts a loop: each payment-code
 * request reposts the shared runnable through handler when it ends, and the runnable sends the
 * next request. onPause breaks the loop by removing pending posts and nulling both fields, and
 * onResume builds them again. The string field type records which panel is raised, so a tap only
 * animates when that state changes.
 */
package com.lc.cardspace.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.MemberCardPost;
import com.lc.cardspace.conn.PaymentCodePost;
import com.lc.cardspace.entity.MemBerCard;
import com.lc.cardspace.utils.QRCodeUtil;
import com.lc.cardspace.view.MemberVisibleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.AppCheck;

/**
 * @Description:会员信息
 */
public class MemberInfomationActivity extends BaseActivity {
    @BindView(R.id.member_info_back)
    LinearLayout mMemberInfoBack;
    @BindView(R.id.member_infomation_bg)
    LinearLayout infomationBg;
    @BindView(R.id.member_info_hykbg)
    LinearLayout hykbg;
    @BindView(R.id.member_info_fkmbg)
    LinearLayout fkmbg;
    @BindView(R.id.member_info_card_name)
    TextView mMemberInfoCardName;
    @BindView(R.id.member_info_help)
    TextView help;
    @BindView(R.id.member_info_card_level)
    TextView mMemberInfoCardLevel;
    @BindView(R.id.member_info_card_qr)
    ImageView mMemberInfoCardQr;
    @BindView(R.id.member_info_card_cardnumber)
    TextView mMemberInfoCardCardnumber;
    @BindView(R.id.member_info_hyk)
    RelativeLayout mMemberInfoHyk;
    @BindView(R.id.member_info_fkm_horqr)
    ImageView mMemberInfoFkmHorqr;
    /**
     * onClick casts this row's first child to TextView, so that child must stay a TextView.
     */
    @BindView(R.id.member_info_fkm_look)
    RelativeLayout mMemberInfoFkmLook;
    @BindView(R.id.member_info_fkm_grrq)
    ImageView mMemberInfoFkmGrrq;
    @BindView(R.id.member_info_fkm_money)
    TextView mMemberInfoFkmMoney;
    /**
     * Shown only after the raise animation ends with a loaded card whose pay_state is "0", and
     * hidden again when the lower animation ends.
     */
    @BindView(R.id.member_infomation_paypsw)
    TextView paypsw;
    /**
     * Its check state decides whether the balance is shown or masked.
     */
    @BindView(R.id.member_info_fkm_visible)
    MemberVisibleView mMemberInfoFkmVisible;
    @BindView(R.id.member_info_fkm)
    RelativeLayout mMemberInfoFkm;
    @BindView(R.id.youhuijuan)
    LinearLayout youhuijuan;
    /**
     * "0" is the starting state and "1" follows setUp; onClick only ever flips between these two
     * values.
     */
    public String type="0";
    /**
     * Delay in milliseconds between the end of one payment-code request and the start of the next.
     */
    private int TIME=1000;
    /**
     * Sent with every payment-code request and replaced by info.number on each success, so each
     * poll carries the number from the last success.
     */
    public String pay_number = "0";
    /**
     * 0 means the look row shows the resource text, 1 means it shows pay_number; each tap on the
     * row flips it.
     */
    public int seetype;
    /**
     * Set to null in onPause and recreated in onResume, so every use checks for null first.
     */
    public Handler handler = new Handler();
    /**
     * Built here for the first resume and rebuilt in onResume after onPause clears it; both
     * versions send the same request.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Passes false, unlike the first request in onResume, which passes true.
                paymentCodePost.execute(false, pay_number);
            } catch (Exception e) {
                // If starting the request throws, the error is only logged.
                ThrowableExtension.printStackTrace(e);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; view-dependent setup waits for onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_member_infomation);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before any view field is used, since the fields stay null until binding.
        ButterKnife.bind(this);
        mMemberInfoFkmVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean isCheck) {
                // Checked shows the real balance and unchecked masks it.
                setMoneyCheck(isCheck);
            }
        });
        memberCardPost.execute();
        // The coupon row is hidden only when switch info exists and is_coupon is not "1"; with no
        // switch info it stays visible.
        if (BaseApplication.swichInfo != null && !BaseApplication.swichInfo.is_coupon.equals("1")) {
            youhuijuan.setVisibility(View.GONE);
        }else {
            youhuijuan.setVisibility(View.VISIBLE);
        }
    }

    public MemberCardPost.Info currentInfo;

    public MemberCardPost memberCardPost = new MemberCardPost(new AsyCallBack<MemberCardPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MemberCardPost.Info currentInfo) throws Exception {
            // Any other code leaves the views and currentInfo as they were.
            if (currentInfo.code == 0) {
                // Stored before setMoneyCheck runs below, which returns early while currentInfo is
                // null.
                MemberInfomationActivity.this.currentInfo = currentInfo;
                // Only the first card is used; an empty list makes get(0) throw.
                MemBerCard memBerCard = currentInfo.list.get(0);
                mMemberInfoCardName.setText(memBerCard.nickname);
                // The two parts are joined with no separator, so mark "A" and rank_name "B" show
                // as "AB".
                mMemberInfoCardLevel.setText(memBerCard.mark+memBerCard.rank_name);
                mMemberInfoCardCardnumber.setText(memBerCard.card_number);
                mMemberInfoFkmMoney.setText(memBerCard.usable_money);
                // Masks the balance just written, so a fresh load always starts hidden.
                setMoneyCheck(false);
            }
        }
    });

    /**
     * Does nothing until the first card load succeeds.
     */
    private void setMoneyCheck(boolean isCheck) {
        if (currentInfo == null) {
            return;
        }
        if (isCheck) {
            mMemberInfoFkmMoney.setText(currentInfo.list.get(0).usable_money);
        } else {
            // substring(0, length) is the whole balance, so replace swaps out the entire text:
            // "128.00" becomes "****", and the mask is four characters whatever the length.
            mMemberInfoFkmMoney.setText(currentInfo.list.get(0).usable_money.replace(currentInfo.list.get(0).usable_money.substring(0, currentInfo.list.get(0).usable_money.length()), "****"));
        }
    }

    public PaymentCodePost paymentCodePost = new PaymentCodePost(new AsyCallBack<PaymentCodePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PaymentCodePost.Info info) throws Exception {
            // The current payment number, which the look row shows.
            pay_number = info.number;
            // The barcode size comes from 700 by 120 passed through getWidthHeight, and the result
            // replaces the previous image on every refresh.
            mMemberInfoCardQr.setImageBitmap(QRCodeUtil.creatBarcode(MemberInfomationActivity.this.context, info.number, ScaleScreenHelperFactory.getInstance().getWidthHeight(700), ScaleScreenHelperFactory.getInstance().getWidthHeight(120), false));
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // handler and runnable are cleared in onPause
            if (handler != null && runnable != null) {
                // Removing first leaves at most one pending run queued, so a repeated end cannot
                // stack extra polls.
                handler.removeCallbacks(runnable);
                // With TIME at 1000, each request starts one second after the previous one ends,
                // so the period is one second plus the request time.
                handler.postDelayed(runnable, TIME);
            }
        }
    });


    /**
     * Reverses setUp: fkmbg moves from -954 back to 0 and hykbg from -32 to 0, and hykbg scales
     * back to full width and opacity, all together over 500 ms.
     */
    private void setDown() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(fkmbg, "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(-954), ScaleScreenHelperFactory.getInstance().getWidthHeight(0));
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(hykbg, "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(-32), ScaleScreenHelperFactory.getInstance().getWidthHeight(0));

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(hykbg, "scaleX", 0.9f, 1f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(hykbg, "alpha", 0.8f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator1, animator2, animator3);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the prompt once the panels are down, because it belongs to the raised
                // state.
                if (paypsw.getVisibility()==View.VISIBLE){
                    paypsw.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Raises fkmbg by 954 scaled units and lifts hykbg by 32 while shrinking it to 0.9 width and
     * 0.8 alpha, all together over 500 ms.
     */
    private void setUp() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(fkmbg, "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(0), ScaleScreenHelperFactory.getInstance().getWidthHeight(-954));
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(hykbg, "translationY", ScaleScreenHelperFactory.getInstance().getWidthHeight(0), ScaleScreenHelperFactory.getInstance().getWidthHeight(-32));

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(hykbg, "scaleX", 1f, 0.9f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(hykbg, "alpha", 1f, 0.8f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator1, animator2, animator3);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checks for a loaded card first, since this can end before the card request has
                // succeeded.
                if(currentInfo != null && currentInfo.list.get(0).pay_state.equals("0")){
                    paypsw.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }
    public float mPosX, mPosY, mCurPosX, mCurPosY;
    @OnClick({R.id.member_info_hyk, R.id.member_info_fkm, R.id.member_info_back, R.id.member_info_help, R.id.member_info_fkm_look})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.member_info_back:
                onBackPressed();
                break;
            case R.id.member_info_hyk:
                // Lowering happens only from the raised state, so repeated taps on this panel
                // start no new animation.
                if(type.equals("1")){
                    type="0";
                    setDown();
                }

                break;
            case R.id.member_info_fkm:
                // Raising happens only from the lower state, which keeps type and the panel
                // positions matched.
                if(type.equals("0")){
                    type="1";
                    setUp();
                }

                break;
            case R.id.member_info_help:
                WebActivity.startActivitys(MemberInfomationActivity.this, "会员卡使用规则", "http://www.example-host.example/v2.0/html/article_view?article_id=23");
                break;
            case R.id.member_info_fkm_look:
                // Flips between the current pay_number and the resource text.
                if (seetype == 0) {
                    seetype = 1;
                    TextView view = (TextView) mMemberInfoFkmLook.getChildAt(0);
                    view.setText(pay_number);
                }else {
                    seetype=0;
                    TextView view = (TextView) mMemberInfoFkmLook.getChildAt(0);
                    view.setText(getResources().getString(R.string.djckfkm));
                }
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止定时Post
        if (handler != null)
            handler.removeCallbacks(runnable);
        // Callbacks are removed before the fields are nulled; otherwise a queued run would still
        // fire a request while paused.
        runnable = null;
        handler = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fields are rebuilt when onPause cleared them, so the loop can restart.
        if (handler == null) {
            handler = new Handler();
        }
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        paymentCodePost.execute(false, pay_number);
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            };
        }
        // Sends the first request at once; when it ends, onEnd schedules the next one and the loop
        // runs from there.
        paymentCodePost.execute(true, pay_number);
    }
}
