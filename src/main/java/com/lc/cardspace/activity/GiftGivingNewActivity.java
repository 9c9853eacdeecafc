package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.MyMywalletAsyPost;
import com.lc.cardspace.conn.SendIntegralPost;
import com.lc.cardspace.entity.MyMywalletModle;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.JifenDialog;
import com.zcx.helper.http.AsyCallBack;

/**
 * 转赠积分: pick a friend (JifenDialog, the friends of friend/index), enter how many of the
 * available points to give, and send them (integral/send_integral, type "1"). The list icon opens
 * the transfer records. GiftGivingNewActivityNew and GiftGivingActivity are this screen with the
 * receiver already fixed.
 */
public class GiftGivingNewActivity extends BaseActivity {

    @BindView(R.id.rl_choose_py)
    RelativeLayout rlChoosePy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_mingxi)
    ImageView ivMingxi;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.et_jifen)
    EditText etJifen;

    /** The receiver: member id and phone; "" until a friend is picked. */
    protected String receiveId = "";
    protected String receivePhone = "";
    /** "1" gives to a friend, "2" to a friend's points crowdfunding (integral_raise_activity_id). */
    protected String sendType = "1";
    protected String activityId = "";
    /** Whether a tap on the receiver row opens the friend picker. */
    protected boolean canChoose = true;
    /** The available points as last shown. */
    private String points = "0";

    private MyMywalletAsyPost walletPost = new MyMywalletAsyPost(new AsyCallBack<MyMywalletModle>() {
        @Override
        public void onSuccess(String toast, int type, MyMywalletModle info) throws Exception {
            if (info.data != null) {
                showPoints(info.data.pay_points);
            }
        }
    });

    private SendIntegralPost integralPost = new SendIntegralPost(new AsyCallBack<SendIntegralPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SendIntegralPost.Info info) throws Exception {
            // The wallet and the other screens showing points load again.
            setBroad(2);
            finish();
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            if (TextUtil.isNull(toast)) {
                return;
            }
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_gift_giving_new);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("转赠积分");
        ChangeUtils.setViewColor(tvBtn);
        ChangeUtils.setTextColor(tvJifen);
        loadPoints();
    }

    /** Loads the available points (the wallet's pay_points). */
    protected void loadPoints() {
        walletPost.execute(context, false);
    }

    protected void showPoints(String points) {
        this.points = TextUtil.isNull(points) ? "0" : points;
        tvJifen.setText(this.points);
    }

    /** Fixes the receiver (a friend), shown by name; with canChoose off it can't be changed. */
    protected void setFriend(String id, String name, String phone) {
        receiveId = id == null ? "" : id;
        receivePhone = phone == null ? "" : phone;
        tvName.setText(name);
    }

    /** Hides the picker arrow and ignores taps on the receiver row. */
    protected void fixReceiver() {
        canChoose = false;
        findViewById(R.id.gift_choose_arrow).setVisibility(View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_py:
                if (!canChoose) {
                    break;
                }
                JifenDialog dialog = new JifenDialog(this);
                dialog.setClick(new JifenDialog.click() {
                    @Override
                    public void click(String userId, String userName, String phone) {
                        setFriend(userId, userName, phone);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_mingxi:
                startActivity(new Intent(this, TransferRecordsActivity.class));
                break;
            case R.id.tv_btn:
                send();
                break;
        }
    }

    private void send() {
        if (TextUtil.isNull(receiveId)) {
            ToastUtils.showShort("请选择好友");
            return;
        }
        // A member's own crowdfunding share code names the member as receiver.
        if (receiveId.equals(BaseApplication.BasePreferences.readUid())) {
            ToastUtils.showShort("不能转赠给自己");
            return;
        }
        String input = etJifen.getText().toString().trim();
        if (input.equals("")) {
            ToastUtils.showShort("请输入积分数量");
            return;
        }
        double amount;
        double available;
        try {
            amount = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的积分数量");
            return;
        }
        try {
            available = Double.parseDouble(points);
        } catch (NumberFormatException e) {
            available = 0;
        }
        if (amount <= 0) {
            ToastUtils.showShort("转赠积分不能为0");
            return;
        }
        if (amount > available) {
            ToastUtils.showShort("可用积分不足");
            return;
        }
        integralPost.grant_id = BaseApplication.BasePreferences.readUid();
        integralPost.receive_id = receiveId;
        integralPost.phone = receivePhone;
        integralPost.integral_raise_activity_id = activityId;
        integralPost.grant_integral = input;
        integralPost.type = sendType;
        integralPost.execute();
    }
}
