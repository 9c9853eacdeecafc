/*
 * Runs a checkout screen: it reads the order number, price, points and payType from the launching
 * Intent, loads the available payment methods, and pays with the chosen one when the bottom button
 * is tapped. A tap first asks the server whether the order can still be paid. Only a "0" answer
 * reaches goToPay, which either starts a WeChat or Alipay payment or opens a KeyboardDialog that
 * collects a password and runs one of three request objects picked by payType. Those requests are
 * fields that share the order number set during layout init, and their success callbacks lead to
 * paySuccess, which picks the next screen by comeType and payType. EventBus is registered at
 * layout init and unregistered in onDestroy.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.BalanceExecSunningPost;
import com.lc.cardspace.conn.BalancePayGet;
import com.lc.cardspace.conn.GetOrderStatus;
import com.lc.cardspace.conn.PayGroupAttachIdPost;
import com.lc.cardspace.conn.RechargeTypePost;
import com.lc.cardspace.conn.RedemptionMoneyPost;
import com.lc.cardspace.deleadapter.RechargetypeAdapter;
import com.lc.cardspace.dialog.Affirm2Dialog;
import com.lc.cardspace.dialog.KeyboardDialog;
import com.lc.cardspace.entity.GroupAttachId;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.OrderStatusModle;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.eventbus.SecurityType;
import com.lc.cardspace.pay.ALiPayAction;
import com.lc.cardspace.recycler.item.RechargeTypeItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.wxapi.WXPayEntryActivity;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收银台
 */
public class ShouYinActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.syt_tv_price)
    TextView mSytTvPrice;
    @BindView(R.id.syt_tv_integral)
    TextView mIntegral;
    @BindView(R.id.syt_tv_add)
    TextView mAdd;
    @BindView(R.id.syt_tv_total)
    TextView mTotal;
    @BindView(R.id.syt_tv_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.syt_bottom_price)
    TextView mSytBottomPrice;
    /**
     * The total is stored as a float string, so an Intent value of "12" becomes "12.0". It is
     * reused for display, the status check and every payment call.
     */
    public String price;
    public String balance;
    public String integral;
    public String goods_id;
    /**
     * Starts from the server's has_pay_password, is forced to "1" by a SecurityType event, and is
     * handed to each KeyboardDialog.
     */
    public String passType;
    /**
     * Stays "0" when the Intent has no comeType. "0" gets the full order-number wiring and
     * result-screen routing; any other value only posts OrderItem and closes after payment.
     */
    public String comeType = "0";
    public KeyboardDialog keyboardDialog;

    /**
     * The selected payment method. It is null until the method list loads a preselected row or the
     * user taps one, and onClick refuses to pay while it is null.
     */
    public RechargeTypeItem typeItem;
    public RechargetypeAdapter adapter;
    /**
     * Drives most branches: "2", "3" and "7" pick result screens, while "8" and "9" pick a
     * different request, attach string and status-check type from every other value.
     */
    private String payType;
    /**
     * Recorded in onCreate and passed to Affirm2Dialog when the user tries to leave.
     */
    private long startTimeMills;
    /**
     * Fetches the payment methods and whether a pay password exists, then fills the list and the
     * default selection.
     */
    public RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RechargeTypePost.Info info) throws Exception {
            passType = info.has_pay_password;
            //如果是免费套餐
            if (Float.valueOf(price) == 0) {
                info.list.clear();
                RechargeTypeItem item = new RechargeTypeItem();
                item.isChoose = true;
                item.file = "1";
                item.name = "积分支付";
                item.type = "jifen";
                info.list.add(item);
                adapter = new RechargetypeAdapter(context, info.list);
                addList(adapter);
                // If several rows are marked isChoose, the last one wins. If none is marked,
                // typeItem stays null.
                for (int i = 0; i < info.list.size(); i++) {
                    if (info.list.get(i).isChoose)
                        typeItem = info.list.get(i);
                }
            } else {
                // For a paid order the OnType callback keeps typeItem equal to the row the user
                // taps.
                adapter = new RechargetypeAdapter(context, info.list, new RechargetypeAdapter.OnType() {
                    @Override
                    public void type(RechargeTypeItem type) {
                        typeItem = type;
                    }
                });
                addList(adapter);
                // Same default pick as the free case, so the user can pay without tapping a row
                // when the server preselects one.
                for (int i = 0; i < info.list.size(); i++) {
                    if (info.list.get(i).isChoose)
                        typeItem = info.list.get(i);
                }
            }

        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views and Intent values are only set up in onAsyLayoutInit, so nothing here
        // touches them.
        setContentViewAsy(R.layout.activity_shouyintai);
        startTimeMills = System.currentTimeMillis();
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.syt));
        initRecyclerview(recyclerView);
        EventBus.getDefault().register(this);
        ChangeUtils.setTextColor(mSytTvPrice);
        ChangeUtils.setViewBackground(mSytBottomPrice);
        integral = getIntent().getStringExtra("total_integral");
        mIntegral.setText(integral + "积分");
        // total_price is required: parseFloat throws on a null or non-numeric extra. Both
        // StartActivity overloads supply it.
        float f = Float.parseFloat(getIntent().getStringExtra("total_price"));
        price = String.valueOf(f);
        mTotal.setText(price + "元");
        payType = getIntent().getStringExtra("payType");
        if (getIntent().getStringExtra("comeType") != null)
            comeType = getIntent().getStringExtra("comeType");
        if (comeType.equals("0")) {
            // The same order number goes to all three payment requests. payType later decides
            // which one actually runs.
            moneyPost.payment_order_number = balancePayGet.out_trade_no = sunningPost.out_trade_no = getIntent().getStringExtra("orderNumber");
            // Finishes order pages that may sit below this screen. Any exception from these calls
            // is swallowed so setup continues.
            try {
                ActivityStack.finishActivity(ConfirmOrderActivity.class);
                ActivityStack.finishActivity(SingleOrderActivity.class);
            } catch (Exception e) {

            }
            try {
                ActivityStack.finishActivity(CollageDetailsActivity.class);
            } catch (Exception e) {

            }
            try {
                ActivityStack.finishActivity(InvoiceDetailsActivity.class);
            } catch (Exception e) {

            }
        } else {
            //分别是闪银，和微信支付宝支付的订单
            sunningPost.out_trade_no = balancePayGet.out_trade_no = getIntent().getStringExtra("orderNumber");
        }
        recyclerView.setLayoutManager(new VirtualLayoutManager(context));
        rechargeTypePost.type = "0";
        // Runs last, after the order numbers are in place. Its callback builds the list and sets
        // typeItem.
        rechargeTypePost.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAsyLayoutInit so this activity stops receiving events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handled on the posting thread. After a pay password is set elsewhere, the next
     * KeyboardDialog gets passType "1".
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType item) {
        passType = "1";
    }

    //余额支付
    private BalanceExecSunningPost sunningPost = new BalanceExecSunningPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int code, final Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (0 == info.code) {
                setBroad(1);
                paySuccess(info.group_activity_attach_id, info.cut_activity_id);
            } else if (-3 == info.code) {
                keyboardDialog.clearPassWord();
            }
        }
    });
    /**
     * Used for every payType except "8" and "9", with the same code handling. Its out_trade_no
     * also serves as the order number for WeChat, Alipay and the result screens.
     */
    private BalancePayGet balancePayGet = new BalancePayGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int code, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (0 == info.code) {
                setBroad(1);
                paySuccess(info.group_activity_attach_id, info.cut_activity_id);
            } else if (-3 == info.code) {
                keyboardDialog.clearPassWord();
            }
        }
    });
    /**
     * Run only from zhifubao, with 0 for payType "2" and 1 for "3", and onSuccess branches on
     * those same type values to open the group or cut detail.
     */
    private PayGroupAttachIdPost groupAttachIdPost = new PayGroupAttachIdPost(new AsyCallBack<GroupAttachId>() {

        @Override
        public void onSuccess(String toast, int type, GroupAttachId info) throws Exception {
            if (type == 0) {
                startActivity(new Intent(context, CollageDetailsActivity.class)
                        .putExtra("integral_order_id", info.data.group_activity_attach_id));
            } else if (type == 1) {
                startActivity(new Intent(context, CutDetailsActivity.class)
                        .putExtra("order_id", info.data.cut_activity_id).putExtra("status", false));
            }
        }

        // If the lookup fails, the generic order-success screen is shown instead.
        @Override
        public void onFail(String toast, int type) throws Exception {
            startActivity(new Intent(context, OrderSuccessActivity.class)
                    .putExtra("goods_type", getIntent().getStringExtra("goods_type"))
                    .putExtra("money", price)
                    .putExtra("out_trade_no", balancePayGet.out_trade_no)
                    .putExtra("total_integral", integral));
        }


        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Closes the checkout once the lookup ends.
            finish();
        }
    });
    /**
     * Used when payType is "9". On code 0 it closes the keyboard and routes. On code -1 a message
     * containing "不足" (insufficient) closes the keyboard, while any other -1 message only clears
     * the password for a retry.
     */
    private RedemptionMoneyPost moneyPost = new RedemptionMoneyPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int code, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                keyboardDialog.dismiss();
                paySuccess(info.group_activity_attach_id, info.cut_activity_id);
            } else if (info.code == -1) {
                if (info.message.contains("不足")) {
                    keyboardDialog.dismiss();
                } else {
                    keyboardDialog.clearPassWord();
                }
            }
        }
    });

    /**
     * With comeType "0" it routes by payType. "2" opens the group detail with the attach id, "3"
     * the cut detail with the cut id, and "7" the invoice success page. "9" returns to
     * MainActivity and closes the payment-code page. Anything else opens OrderSuccessActivity with
     * price, order number and points. Then it posts OrderItem, calls setBroad(2) and finishes.
     */
    public void paySuccess(String activityAttachId, String cutId) {
        if (comeType.equals("0")) {
            if (payType.equals("2")) {
                startActivity(new Intent(context, CollageDetailsActivity.class)
                        .putExtra("integral_order_id", activityAttachId));
            } else if (payType.equals("3")) {
                startActivity(new Intent(context, CutDetailsActivity.class)
                        .putExtra("order_id", cutId).putExtra("status", false));
            } else if (payType.equals("7")) {
                startActivity(new Intent(context, InvoiceSuccessActivity.class));
            } else if (payType.equals("9")) {  //扫一扫支付成功
                EventBus.getDefault().post(new MainItem(0));
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                ActivityStack.finishActivity(PaymentCodeActivity.class);
                finish();
                ToastUtils.showShort("支付成功");
            } else {
                startActivity(new Intent(context, OrderSuccessActivity.class)
                        .putExtra("goods_type", getIntent().getStringExtra("goods_type"))
                        .putExtra("money", price)
                        .putExtra("out_trade_no", balancePayGet.out_trade_no)
                        .putExtra("total_integral", integral));
            }
            EventBus.getDefault().post(new OrderItem());
            setBroad(2);
            finish();
        } else {
            // Any other comeType skips the result screens and only notifies order lists before
            // closing.
            EventBus.getDefault().post(new OrderItem());
            finish();
        }
    }

    @OnClick({R.id.syt_bottom_price})
    public void onClick(View view) {
        if (view.getId() == R.id.syt_bottom_price) {
            // Drops taps that come too quickly after a previous one, before any check or request.
            if (!Utils.notFastClick()) {
                return;
            }
            if (typeItem == null) {
                ToastUtils.showShort("请选择支付方式");
                return;
            }
            // Payment never starts directly from the tap; it waits for the server's status answer.
            checkOrderStatus();
        }
    }

    /**
     * 验证订单是否可以支付
     */
    public void checkOrderStatus() {
        GetOrderStatus getOrderStatus = new GetOrderStatus(new AsyCallBack<OrderStatusModle>() {
            @Override
            public void onSuccess(String toast, int type, OrderStatusModle model) throws Exception {
                super.onSuccess(toast, type, model);
                // "0" continues to payment. "-1" with status "4" only shows the message and keeps
                // the screen open; any other "-1" also posts OrderItem and closes. Other codes do
                // nothing.
                switch (model.code) {
                    case "0":
                        goToPay();
                        break;
                    case "-1":
                        if (model.data.status.equals("4")) {
                            ToastUtils.showShort(model.message);
                        } else {
                            ToastUtils.showShort(model.message);
                            EventBus.getDefault().post(new OrderItem());
                            finish();
                        }
                        break;
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                ToastUtils.showShort(toast);
            }
        });
        // The order number is read from the Intent again rather than from a request field.
        getOrderStatus.number = getIntent().getStringExtra("orderNumber");
        getOrderStatus.price = price;
        // The type defaults to "1", becomes "3" for payType "8" and "offline" for payType "9".
        getOrderStatus.type = "1";
        if (payType.equals("8"))
            getOrderStatus.type = "3";
        if (payType.equals("9"))
            getOrderStatus.type = "offline";
        getOrderStatus.execute();
    }

    /**
     * 进入支付
     */
    private void goToPay() {
        // The method is matched by substring of its display name in this order: 微信, 支付宝, 余额
        // (balance), 积分 (points). A name matching none of them does nothing.
        if (typeItem.name.contains("微信")) {
            // These static fields receive this order's data before the payment starts, and they
            // keep it until the next order overwrites them.
            WXPayEntryActivity.price = price;
            WXPayEntryActivity.total_integral = integral;
            WXPayEntryActivity.payType = payType;
            WXPayEntryActivity.goods_type = getIntent().getStringExtra("goods_type");
            WXPayEntryActivity.out_trade_no = balancePayGet.out_trade_no;
            if (payType.equals("9")) {  //扫一扫支付
                // WeChat takes the amount in fen, rounded to the nearest fen. For example, "12.5" becomes 1250.
                // The attach string ("offline|1", "pay_sunning|1" or "pay|1") follows payType.
                BaseApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "支付", "offline|1", balancePayGet.out_trade_no, (int) Math.round(Double.valueOf(price) * 100) + "");
            } else if (payType.equals("8")) {  //闪银支付
                BaseApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "支付", "pay_sunning|1", balancePayGet.out_trade_no, (int) Math.round(Double.valueOf(price) * 100) + "");
            } else
                BaseApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "支付", "pay|1", balancePayGet.out_trade_no, (int) Math.round(Double.valueOf(price) * 100) + "");
        } else if (typeItem.name.contains("支付宝")) {
            // Alipay takes the price string as is, for example "12.5", unlike the integer fen
            // amount used for WeChat. Any exception while building or starting the payment is only
            // printed.
            try {
                if (payType.equals("9")) {  //扫一扫支付
                    // On success payType "9" leaves the same way as paySuccess does for "9": it
                    // returns to MainActivity and closes the payment-code page.
                    new ALiPayAction(this, "http://pay.example/v2.0/ali/notifyurl") {
                        @Override
                        protected void onSuccess() {
                            EventBus.getDefault().post(new MainItem(0));
                            BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                            ActivityStack.finishActivity(PaymentCodeActivity.class);
                            ShouYinActivity.this.finish();
                            ToastUtils.showShort("支付成功");
                        }

                        @Override
                        protected void onEnd() {
                        }

                    }.pay(getResources().getString(R.string.app_name) + "支付", "offline|1", balancePayGet.out_trade_no, price);
                } else if (payType.equals("8")) {
                    new ALiPayAction(this, "http://pay.example/v2.0/ali/notifyurl") {

                        // For payType "8" success opens the generic order-success screen directly
                        // and closes the checkout.
                        @Override
                        protected void onSuccess() {
                            groupAttachIdPost.out_trade_no = balancePayGet.out_trade_no;
                            ShouYinActivity.this.startActivity(new Intent(ShouYinActivity.this.context, OrderSuccessActivity.class)
                                    .putExtra("goods_type", ShouYinActivity.this.getIntent().getStringExtra("goods_type"))
                                    .putExtra("money", price)
                                    .putExtra("out_trade_no", balancePayGet.out_trade_no)
                                    .putExtra("total_integral", integral));
                            ShouYinActivity.this.finish();
                        }


                        @Override
                        protected void onEnd() {
                        }

                    }.pay(getResources().getString(R.string.app_name) + "支付", "pay_sunning|1", balancePayGet.out_trade_no, price);
                } else
                    new ALiPayAction(this, "http://pay.example/v2.0/ali/notifyurl") {
                        @Override
                        protected void onSuccess() {
                            // Waits 2000 ms on a new Handler before routing through zhifubao.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    zhifubao();
                                }
                            }, 2000);
                        }

                        @Override
                        protected void onEnd() {
                        }

                    }.pay(getResources().getString(R.string.app_name) + "支付", "pay|1", balancePayGet.out_trade_no, price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 判断用户是否需要输入密码
        } else if (typeItem.name.contains("余额")) {
            // The balance and points branches behave the same way. Each opens a KeyboardDialog
            // and, once input is finished, runs sunningPost for payType "8", moneyPost for "9" and
            // balancePayGet otherwise.
            keyboardDialog = new KeyboardDialog(context, passType, comeType, price, integral, payType);
            keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String password) {
                    // The password is copied to all three requests, so whichever one runs has it.
                    balancePayGet.pay_password = sunningPost.pay_password = moneyPost.pay_pass = password;
                    if (payType.equals("8"))
                        sunningPost.execute();
                    else if (payType.equals("9"))
                        moneyPost.execute();
                    else
                        balancePayGet.execute();
                }

                @Override
                public void dismiss() {

                }

                @Override
                public void cancel() {

                }
            }).show();

        } else if (typeItem.name.contains("积分")) {
            // Same flow as the balance branch above.
            keyboardDialog = new KeyboardDialog(context, passType, comeType, price, integral, payType);
            keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                @Override
                public void inputFinish(String password) {
                    balancePayGet.pay_password = sunningPost.pay_password = moneyPost.pay_pass = password;
                    if (payType.equals("8"))
                        sunningPost.execute();
                    else if (payType.equals("9"))
                        moneyPost.execute();
                    else
                        balancePayGet.execute();
                }

                @Override
                public void dismiss() {

                }

                @Override
                public void cancel() {

                }
            }).show();
        }
    }

    /**
     * Routes after an Alipay success for general payTypes. "2" and "3" look up attach ids through
     * groupAttachIdPost, which finishes the activity when it ends. "7" opens the invoice success
     * page. Anything else opens OrderSuccessActivity and finishes.
     */
    private void zhifubao() {
        groupAttachIdPost.out_trade_no = balancePayGet.out_trade_no;
        if (payType.equals("2")) {
            groupAttachIdPost.execute(0);
        } else if (payType.equals("3")) {
            groupAttachIdPost.execute(1);
        } else if (payType.equals("7")) {
            startActivity(new Intent(context, InvoiceSuccessActivity.class));
        } else {
            startActivity(new Intent(context, OrderSuccessActivity.class)
                    .putExtra("goods_type", getIntent().getStringExtra("goods_type"))
                    .putExtra("money", price)
                    .putExtra("out_trade_no", balancePayGet.out_trade_no)
                    .putExtra("total_integral", integral));
            finish();
        }
    }

    //点选
    public void setType(RelativeLayout relativeLayout, boolean isChoose) {
        ((ImageView) relativeLayout.getChildAt(2)).setImageResource(isChoose ? R.mipmap.syt_choose : R.mipmap.syt_nochoose);
        // The row's child at index 2 must be an ImageView. Only the chosen icon gets the theme
        // tint.
        if (isChoose)
            ChangeUtils.setImageColor(((ImageView) relativeLayout.getChildAt(2)));
    }

    /**
     * Launch overload for the full order flow. comeType decides routing after payment, and price
     * must parse as a float.
     */
    public static void StartActivity(Context context, String comeType, String number, String goodsId, String price, String payType, String goodsType, String type, String order_attach_id, String total_integral, String has_pay_password) {
        context.startActivity(new Intent(context, ShouYinActivity.class)
                .putExtra("comeType", comeType)
                .putExtra("orderNumber", number)
                .putExtra("orderId", goodsId)
                .putExtra("total_price", price)
                .putExtra("payType", payType)
                .putExtra("goods_type", goodsType)
                .putExtra("type", type)
                .putExtra("order_attach_id", order_attach_id)
                .putExtra("total_integral", total_integral)
                .putExtra("has_pay_password", has_pay_password)
        );
    }

    /**
     * Shorter overload with no comeType, so comeType stays "0". goods_type is absent, so later
     * getStringExtra calls for it return null.
     */
    public static void StartActivity(Context context, String payType, String price, String total_integral, String orderNumber) {
        context.startActivity(new Intent(context, ShouYinActivity.class)
                .putExtra("payType", payType)
                .putExtra("total_price", price)
                .putExtra("total_integral", total_integral)
                .putExtra("orderNumber", orderNumber)
        );
    }

    @Override
    public void onBack(View v) {
        // Scan payments leave without asking. Every other payType confirms through Affirm2Dialog,
        // which receives the screen's start time.
        if (payType.equals("9")) {
            finish();
        } else
            new Affirm2Dialog(this, startTimeMills, payType) {
                @Override
                public void onAffirm() {
                    // An open password dialog is closed before the activity finishes.
                    if (keyboardDialog != null && keyboardDialog.isShowing()) {
                        keyboardDialog.dismiss();
                    }
                    ShouYinActivity.this.finish();
                }
            }.show();
    }

    @Override
    public void onBackPressed() {
        // Same confirmation rule as onBack, applied to the system back key.
        if (payType.equals("9")) {
            finish();
        } else
            new Affirm2Dialog(this, startTimeMills, payType) {
                @Override
                public void onAffirm() {
                    if (keyboardDialog != null && keyboardDialog.isShowing()) {
                        keyboardDialog.dismiss();
                    }
                    ShouYinActivity.this.finish();
                }
            }.show();
    }
}
