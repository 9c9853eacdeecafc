/*
 * Pays the cash part of a points exchange order whose number, cash price in yuan and points arrive
 * as intent extras. Once the layout is ready, the pay-methods request runs. Its answer drops every
 * method whose name holds 积分, keeps the preselected method in typeItem, and lists the rest so the
 * user's pick can replace it. The pay button branches on typeItem's name. WeChat hands the order
 * to WXPayEntryActivity through its static fields. Alipay and balance reach paySuccess from their
 * own callbacks. passType starts as the server's has_pay_password, becomes "1" on a SecurityType
 * event, and is passed to the keyboard dialog.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.BalancePayIntGoodPost;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.conn.RechargeTypePost;
import com.lc.cardspace.deleadapter.RechargetypeAdapter;
import com.lc.cardspace.dialog.KeyboardDialog;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.SecurityType;
import com.lc.cardspace.pay.ALiPayAction;
import com.lc.cardspace.recycler.item.RechargeTypeItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.wxapi.WXPayEntryActivity;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分收银台: pays the cash part of a points exchange order (ExchangeActivity) by WeChat, Alipay or
 * balance, the way ShouYinActivity pays goods orders. Once paid the exchange records open and
 * the exchange screens close; a WeChat payment ends the same way through WXPayEntryActivity,
 * which knows this screen by its name.
 */
public class JfShouYinActivity extends BaseActivity {

    /** Opens the cashier for an exchange order: its number, the cash to pay and the points it uses. */
    public static void StartActivity(Context context, String orderNumber, String price, String integral) {
        // onAsyLayoutInit reads these three extras back by the same keys, and a missing one reads
        // as null.
        context.startActivity(new Intent(context, JfShouYinActivity.class)
                .putExtra("orderNumber", orderNumber)
                .putExtra("total_price", price)
                .putExtra("total_integral", integral));
    }

    /**
     * These are copied from the intent in onAsyLayoutInit. price is yuan as text: Alipay gets it
     * unchanged, while WeChat gets it converted to fen.
     */
    private String orderNumber;
    private String price;
    private String integral;
    /**
     * Holds "1" until the pay-methods answer replaces it with has_pay_password.
     */
    private String passType = "1";
    /**
     * Stays null until the methods load with one preselected or the user taps one, and the pay
     * click refuses to go on while it is null.
     */
    private RechargeTypeItem typeItem;
    /**
     * Kept so the balance answer can dismiss the dialog on success or clear the typed password on
     * failure.
     */
    private KeyboardDialog keyboardDialog;

    /** The ways to pay; points cannot pay the cash part, so that way is left out. */
    private RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RechargeTypePost.Info info) throws Exception {
            passType = info.has_pay_password;
            // Removes through the Iterator, because removing from the list inside a for-each would
            // throw ConcurrentModificationException.
            Iterator<RechargeTypeItem> iterator = info.list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().name.contains("积分")) {
                    iterator.remove();
                }
            }
            // If several items are marked isChoose the last one wins; if none is, typeItem keeps
            // its old value, which is null on the first load.
            for (RechargeTypeItem item : info.list) {
                if (item.isChoose) {
                    typeItem = item;
                }
            }
            addList(new RechargetypeAdapter(context, info.list, new RechargetypeAdapter.OnType() {
                @Override
                public void type(RechargeTypeItem type) {
                    typeItem = type;
                }
            }));
        }
    });

    /** 余额支付 of the exchange order. */
    private BalancePayIntGoodPost balancePost = new BalancePayIntGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Code 0 means paid. Any other code leaves the dialog open with the password cleared
            // for another try, and the server message is shown either way.
            if (info.code == 0) {
                if (keyboardDialog != null && keyboardDialog.isShowing()) {
                    keyboardDialog.dismiss();
                }
                paySuccess();
            } else if (keyboardDialog != null) {
                keyboardDialog.clearPassWord();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shouyintai);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Registered here for SecurityType events and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setTitleName("收银台");
        orderNumber = getIntent().getStringExtra("orderNumber");
        price = getIntent().getStringExtra("total_price");
        integral = getIntent().getStringExtra("total_integral");
        ((TextView) findViewById(R.id.syt_tv_total)).setText(price + "元");
        TextView integralView = findViewById(R.id.syt_tv_integral);
        integralView.setText(integral + "积分");
        ChangeUtils.setTextColor((TextView) findViewById(R.id.syt_tv_price));
        TextView pay = findViewById(R.id.syt_bottom_price);
        ChangeUtils.setViewBackground(pay);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that comes too soon after the previous one is ignored, so one order is not
                // paid twice.
                if (!Utils.notFastClick()) {
                    return;
                }
                if (typeItem == null) {
                    ToastUtils.showShort("请选择支付方式");
                } else {
                    goToPay();
                }
            }
        });
        // The order number is set once; only pay_pass changes with each attempt.
        balancePost.order_number = orderNumber;
        initRecyclerview((RecyclerView) findViewById(R.id.syt_tv_rec));
        rechargeTypePost.type = "0";
        rechargeTypePost.execute();
    }

    private void goToPay() {
        String title = getResources().getString(R.string.app_name) + "支付";
        if (typeItem.name.contains("微信")) {
            // WXPayEntryActivity reads these when WeChat answers; it finds this screen on top.
            WXPayEntryActivity.price = price;
            WXPayEntryActivity.total_integral = integral;
            WXPayEntryActivity.payType = "11";
            WXPayEntryActivity.goods_type = "2";
            WXPayEntryActivity.out_trade_no = orderNumber;
            // Converts yuan to whole fen. For example, "12.5" gives 1250. Rounding keeps "0.29" at
            // 29, where truncating 28.999999999999996 would give 28.
            BaseApplication.WXPayAction.pay(title, "integral|1", orderNumber, (int) Math.round(Double.valueOf(price) * 100) + "");
        } else if (typeItem.name.contains("支付宝")) {
            try {
                // Alipay takes the yuan string as is, and a failed or cancelled payment does
                // nothing here.
                new ALiPayAction(this, Conn.ALIPAY_NOTIFYURL) {
                    @Override
                    protected void onSuccess() {
                        ToastUtils.showShort("支付成功");
                        paySuccess();
                    }

                    @Override
                    protected void onEnd() {
                    }
                }.pay(title, "integral|1", orderNumber, price);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (typeItem.name.contains("余额")) {
            // Rebuilt on each balance tap so it gets the current passType, for example "1" right
            // after a SecurityType event.
            keyboardDialog = new KeyboardDialog(context, passType, "0", price, integral, "11");
            keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String password) {
                    // Each finished password entry sends a new balance request with that password.
                    balancePost.pay_pass = password;
                    balancePost.execute();
                }

                @Override
                public void cancel() {
                }

                @Override
                public void dismiss() {
                }
            }).show();
        }
    }

    /** Paid: the user's points change, the exchange records open and the exchange screens close. */
    private void paySuccess() {
        setBroad(2);
        // The records screen is started before the exchange screens and this one close, so the
        // user lands on it.
        startActivity(new Intent(context, IntegralRecordActivity.class));
        ActivityStack.finishActivity(ExchangeActivity.class);
        ActivityStack.finishActivity(IntegralGoodDetailsActivity.class);
        finish();
    }

    /** A pay password was just set. */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType securityType) {
        passType = "1";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super so no SecurityType event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
