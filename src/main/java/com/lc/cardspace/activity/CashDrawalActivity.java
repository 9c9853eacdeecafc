/*
 * Withdrawal screen for distribution earnings. On layout init it preselects the WeChat payout
 * option, then ProfitHomePost loads the current earnings, the withdrawable amount, numbered notes
 * for the list and which payout rows to show. Choosing an option sets
 * DistributionApplyPost.distribution_type. Submitting checks the entered amount against the loaded
 * withdrawable amount before sending DistributionApplyPost; a successful response opens
 * CashSuccessActivity and closes this screen. The Intent extra "id" feeds both requests and the
 * record screen.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.DistributionApplyPost;
import com.lc.cardspace.conn.ProfitHomePost;
import com.lc.cardspace.deleadapter.CashZysxView;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：提现界面
 */

public class CashDrawalActivity extends BaseActivity {

    @BindView(R.id.cash_dqsy)
    TextView mCashDqsy;
    @BindView(R.id.cash_tx)
    TextView mCashTx;
    @BindView(R.id.cash_txmoney)
    EditText mCashTxmoney;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.cash_txjl)
    TextView mCashTxjl;
    @BindView(R.id.cash_wxchat)
    ImageView mCashWxchat;
    @BindView(R.id.cash_qb)
    ImageView mCashQb;
    @BindView(R.id.cash_zysx)
    MyRecyclerview mCashZysx;
    @BindView(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @BindView(R.id.rl_yue)
    RelativeLayout rl_yue;
    /**
     * -1 means no option chosen; it must differ from 0 so that the initial onClick(mCashWxchat)
     * call takes the selecting branch.
     */
    public int type = -1;
    public List<String> list = new ArrayList<>();
    /**
     * Withdrawable amount taken from close_brokerage; null until the profit response arrives,
     * which blocks submission.
     */
    public String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_cash_drawal);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; the empty onEvent subscriber gives EventBus a
        // @Subscribe method to register.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.cash));
        ChangeUtils.setViewColor(mCashTx);
        initRecyclerview(mCashZysx);
        // Acts as a tap on the WeChat option, so payout type "2" is set before the user picks one;
        // applyPost is a field initialised at construction, so it already exists here.
        onClick(mCashWxchat);
        profitHomePost.distribution_id = getIntent().getStringExtra("id");
        profitHomePost.execute();
    }

    // 接收事件
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(OrderItem orderItem) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.cash_txjl, R.id.cash_wxchat, R.id.cash_qb, R.id.cash_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cash_txjl:
                //提现记录
                startActivity(new Intent(context, CashRecordActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.cash_wxchat:
                // A repeat tap on the option already chosen does nothing.
                if (type != 0) {
                    type = 0;
                    // With a stored theme colour the check icon is tinted with it; otherwise the
                    // default icon is used untinted.
                    if (!TextUtil.isNull(BaseApplication.BasePreferences.getImageColor())) {
                        mCashWxchat.setImageResource(R.mipmap.public_check_on);
                        mCashWxchat.setColorFilter(Color.parseColor(BaseApplication.BasePreferences.getImageColor()));
                    } else {
                        mCashWxchat.setImageResource(R.mipmap.syt_choose);
                    }

                    mCashQb.setImageResource(R.mipmap.syt_nochoose);
                    // Clears any tint this option got when it was selected.
                    mCashQb.setColorFilter(null);
                    // WeChat maps to "2", the same types value that reveals rl_wechat.
                    applyPost.distribution_type = "2";
                }
                break;
            case R.id.cash_qb:
                if (type != 1) {
                    type = 1;
                    if (!TextUtil.isNull(BaseApplication.BasePreferences.getImageColor())) {
                        mCashQb.setImageResource(R.mipmap.public_check_on);
                        mCashQb.setColorFilter(Color.parseColor(BaseApplication.BasePreferences.getImageColor()));
                    } else {
                        mCashQb.setImageResource(R.mipmap.syt_choose);
                    }

                    mCashWxchat.setImageResource(R.mipmap.syt_nochoose);
                    mCashWxchat.setColorFilter(null);
                    // Balance maps to "1", the same types value that reveals rl_yue.
                    applyPost.distribution_type = "1";
                }
                break;
            case R.id.cash_tx:
                //到账
                String txjg = mCashTxmoney.getText().toString().trim();
                if (TextUtil.isNull(txjg)) {
                    ToastUtils.showShort(getResources().getString(R.string.qsrtxje));
                    return;
                }
                // Float.valueOf throws NumberFormatException on text that is not a number; "0" and
                // "0.00" both equal 0 and are refused.
                if (Float.valueOf(txjg) == 0) {
                    ToastUtils.showShort("提现金额不能为0");
                    return;
                }
                // Example: price "50.00" with input "60" gives 60 > 50, so the request is refused,
                // while an input of "50" passes.
                if (price == null || Float.valueOf(txjg) > Float.valueOf(price)) {
                    ToastUtils.showShort("可提现佣金不足");
                    return;
                }
                applyPost.distribution_id = getIntent().getStringExtra("id");
                applyPost.price = txjg;
                applyPost.execute();
                break;
        }
    }

    private ProfitHomePost profitHomePost = new ProfitHomePost(new AsyCallBack<ProfitHomePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ProfitHomePost.Info info) throws Exception {
            // Only code 0 updates the screen; any other code leaves it unchanged and shows no
            // message.
            if (info.code == 0) {
                mCashDqsy.setText("当前收益:   ¥" + info.total_brokerage);
                price = info.close_brokerage;
                for (int i = 0; i < info.list.size(); i++) {
                    // Prefixes each note with its 1-based position: entries "a" and "b" become
                    // "1、a" and "2、b".
                    list.add((i + 1) + "、" + info.list.get(i));
                }
                setList(new CashZysxView(context, list));
                for (int i = 0; i < info.types.size(); i++) {
                    // "1" reveals the balance row and "2" the WeChat row; other values are
                    // ignored, and rows that are not named keep their layout visibility.
                    if (info.types.get(i).equals("1")) {
                        rl_yue.setVisibility(View.VISIBLE);
                    } else if (info.types.get(i).equals("2")) {
                        rl_wechat.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    });

    private DistributionApplyPost applyPost = new DistributionApplyPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is shown for every code; only code 0 moves on to
            // CashSuccessActivity and finishes this screen.
            ToastUtils.showShort(info.message);
            if (info.code == 0){
                startVerifyActivity(CashSuccessActivity.class);
                finish();
            }
        }
    });
}
