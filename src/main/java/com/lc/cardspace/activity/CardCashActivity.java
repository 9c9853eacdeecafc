/*
 * Checkout screen that reads the amount, points and order data from the launching Intent, loads
 * the payment methods from the server, and lets the user pay by balance, points, WeChat Pay or
 * Alipay. cash_type picks the flow: 1 first creates an order through cardAmountPost or
 * cardScorePost and then pays the returned trade number in goToPay; 2 pays the existing order
 * number through cardNoPayPost, WeChat or Alipay. Balance, points and Alipay payments finish in
 * orderSavePost, whose success closes every activity except MainActivity. The WeChat path hands
 * its values to WXPayEntryActivity's static fields. typeItem, the chosen method, is shared by the
 * list callback, the click handler and both payment helpers.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.lc.cardspace.conn.CardAmountPost;
import com.lc.cardspace.conn.CardNoPayPost;
import com.lc.cardspace.conn.CardScorePost;
import com.lc.cardspace.conn.OrderSavePost;
import com.lc.cardspace.conn.RechargeTypePost;
import com.lc.cardspace.deleadapter.RechargetypeAdapter;
import com.lc.cardspace.dialog.KeyboardDialog;
import com.lc.cardspace.entity.CardAmountBean;
import com.lc.cardspace.entity.CardNoPayBean;
import com.lc.cardspace.entity.CardScoreBean;
import com.lc.cardspace.entity.OrderSaveBean;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.eventbus.SecurityType;
import com.lc.cardspace.pay.ALiPayAction;
import com.lc.cardspace.recycler.item.RechargeTypeItem;
import com.lc.cardspace.utils.ActivityManager;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.wxapi.WXPayEntryActivity;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardCashActivity extends BaseActivity {

    /**
     * Stays "0" in this class and is passed to KeyboardDialog together with passType.
     */
    public String comeType = "0";

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.syt_tv_total)
    TextView mTotal;
    @BindView(R.id.syt_tv_integral)
    TextView mIntegral;
    @BindView(R.id.syt_tv_price)
    TextView mSytTvPrice;
    @BindView(R.id.syt_tv_add)
    TextView mAdd;
    /**
     * This field and the private fields below are filled from Intent extras in onAsyLayoutInit;
     * the int ones default to 0 when the extra is missing.
     */
    private int pay_type;
    private int voucher_id;
    private String num;
    private String mAccount;
    @BindView(R.id.syt_tv_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.syt_bottom_price)
    TextView mSytBottomPrice;
    /**
     * Display strings for points and amount. They are also passed to the password dialog and the
     * payment SDKs.
     */
    public String integral;
    /**
     * Starts as the server's has_pay_password value and becomes "1" once a SecurityType event
     * arrives.
     */
    public String passType;
    public String price;
    public String goods_id;
    private int cash_type;
    private String goods_type;
    private String orderNumber;
    private String out_trade_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set asynchronously, so view binding and all setup happen in
        // onAsyLayoutInit rather than here.
        setContentViewAsy(R.layout.activity_shouyintai);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {

        // Must run before any bound view is touched below.
        ButterKnife.bind(this);

        pay_type = getIntent().getIntExtra("pay_type", 0);
        voucher_id = getIntent().getIntExtra("voucher_id", 0);
        cash_type = getIntent().getIntExtra("cash_type", 0);
        num = getIntent().getStringExtra("num");
        mAccount = getIntent().getStringExtra("account");
        goods_type = getIntent().getStringExtra("goods_type");
        orderNumber = getIntent().getStringExtra("order_number");

        setTitleName("支付");
        initRecyclerview(recyclerView);
        // Paired with the unregister in onDestroy; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);


        ChangeUtils.setTextColor(mSytTvPrice);
        ChangeUtils.setViewBackground(mSytBottomPrice);

        integral = getIntent().getStringExtra("total_integral");
        mIntegral.setText(integral + "积分");

        // total_price must be a parseable number or this throws. String.valueOf(float) normalises
        // it: "12" becomes "12.0" and "12.5" stays "12.5".
        float total = Float.parseFloat(getIntent().getStringExtra("total_price"));
        price = String.valueOf(total);
        mTotal.setText(price + "元");

        recyclerView.setLayoutManager(new VirtualLayoutManager(context));
        rechargeTypePost.type = "0";
        // The reply builds the payment-method list and sets typeItem; until it arrives typeItem is
        // null and a tap on pay only asks the user to choose.
        rechargeTypePost.execute();

        // For cash_type 1 both order-creating requests are filled here, because the method picked
        // later decides which of the two runs.
        if (cash_type == 1) {
            cardAmountPost.pay_type = pay_type;
            cardAmountPost.quantity = num;
            cardAmountPost.total_integral = getIntent().getStringExtra("total_integral");
            cardAmountPost.total_price = getIntent().getStringExtra("total_price");
            cardAmountPost.voucher_id = voucher_id;
            cardAmountPost.account = mAccount;
            cardAmountPost.goods_type = goods_type;

            cardScorePost.voucher_id = voucher_id;
            cardScorePost.quantity = num;
            cardScorePost.total_integral = getIntent().getStringExtra("total_integral");
            cardScorePost.account = mAccount;
            cardScorePost.goods_type = goods_type;
        } else if (cash_type == 2) {
            // For cash_type 2 the existing order number goes to both the payment and the save
            // request; the other extras are ignored.
            cardNoPayPost.order_number = orderNumber;
            orderSavePost.order_number = orderNumber;
            Log.e("orderNumber", orderNumber + "-" + cardNoPayPost.order_number);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType securityType) {
        passType = "1";
    }


    public RechargetypeAdapter adapter;

    public RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String s, int i, RechargeTypePost.Info info) throws Exception {
            passType = info.has_pay_password;

            // A zero total discards the server list and offers one preselected points item, so
            // only points payment is possible. Otherwise the server list is shown and the adapter
            // callback updates typeItem on each selection.
            float total = Float.valueOf(price);

            if (total == 0) {
                info.list.clear();
                RechargeTypeItem item = new RechargeTypeItem();
                item.isChoose = true;
                item.file = "1";
                item.name = "积分支付";
                item.type = "jifen";
                info.list.add(item);
                addList(adapter = new RechargetypeAdapter(context, info.list));
                // Takes the last item flagged isChoose; if none is flagged, typeItem keeps its
                // previous value.
                for (int j = 0; j < info.list.size(); j++) {
                    if (info.list.get(j).isChoose) {
                        typeItem = info.list.get(j);
                    }
                }
            } else {
                addList(adapter = new RechargetypeAdapter(context, info.list, new RechargetypeAdapter.OnType() {
                    @Override
                    public void type(RechargeTypeItem type) {
                        typeItem = type;
                    }
                }));
                for (int j = 0; j < info.list.size(); j++) {
                    if (info.list.get(j).isChoose) {
                        typeItem = info.list.get(j);
                    }
                }
            }
        }
    });
    public RechargeTypeItem typeItem;
    public KeyboardDialog keyboardDialog;


    /**
     * On code 0 the result is the new trade number. It is copied into orderSavePost before goToPay
     * so that the final save refers to the order just created.
     */
    private CardAmountPost cardAmountPost = new CardAmountPost(new AsyCallBack<CardAmountBean>() {
        @Override
        public void onEnd(String s, int i) throws Exception {
            super.onEnd(s, i);
        }

        @Override
        public void onSuccess(String s, int i, CardAmountBean cardAmountBean) throws Exception {
            super.onSuccess(s, i, cardAmountBean);
            if (cardAmountBean.code == 0) {
                out_trade_no = cardAmountBean.result;
                orderSavePost.order_number = out_trade_no;
                goToPay();
            } else {
                ToastUtils.showShort(cardAmountBean.message);
            }
        }
    });

    /**
     * Mirrors cardAmountPost for points-only orders, which carry no price or pay channel.
     */
    private CardScorePost cardScorePost = new CardScorePost(new AsyCallBack<CardScoreBean>() {
        @Override
        public void onEnd(String s, int i) throws Exception {
            super.onEnd(s, i);
        }

        @Override
        public void onSuccess(String s, int i, CardScoreBean cardScoreBean) throws Exception {
            super.onSuccess(s, i, cardScoreBean);

            if (cardScoreBean.code == 0) {
                out_trade_no = cardScoreBean.result;
                orderSavePost.order_number = out_trade_no;
                goToPay();
            } else {
                ToastUtils.showShort(cardScoreBean.message);
            }
        }
    });

    /**
     * Final step of the non-WeChat paths. For balance or points it clears and closes the password
     * dialog and shows the success toast itself, while Alipay shows its own. It then posts
     * MainItem(0) and finishes all activities except MainActivity.
     */
    private OrderSavePost orderSavePost = new OrderSavePost(new AsyCallBack<OrderSaveBean>() {
        @Override
        public void onEnd(String s, int i) throws Exception {
            super.onEnd(s, i);
        }

        @Override
        public void onSuccess(String s, int i, OrderSaveBean orderSaveBean) throws Exception {
            super.onSuccess(s, i, orderSaveBean);
            if (orderSaveBean.code == 0) {
                if (typeItem.name.contains("余额") || typeItem.name.contains("积分")) {
                    if (keyboardDialog != null && keyboardDialog.isShowing()) {
                        keyboardDialog.clearPassWord();
                        keyboardDialog.dismiss();
                    }
                    ToastUtils.showShort("支付成功");
                }
                EventBus.getDefault().post(new MainItem(0));
                ActivityManager.getInstance().finishAllActivityByWhitelist(MainActivity.class);
            } else {
                ToastUtils.showShort(orderSaveBean.message);
            }
        }
    });

    /**
     * Pays an existing order (cash_type 2) with the entered password. On success the order is
     * saved under the number set in onAsyLayoutInit and the channel set in onClick.
     */
    private CardNoPayPost cardNoPayPost = new CardNoPayPost(new AsyCallBack<CardNoPayBean>() {
        @Override
        public void onEnd(String s, int i) throws Exception {
            super.onEnd(s, i);
        }

        @Override
        public void onSuccess(String s, int i, CardNoPayBean cardNoPayBean) throws Exception {
            super.onSuccess(s, i, cardNoPayBean);
            if (cardNoPayBean.code == 0) {
                orderSavePost.execute();
            } else {
                ToastUtils.showShort(cardNoPayBean.message);
            }
        }
    });


    /**
     * Expects the row's third child (index 2) to be an ImageView; the selected icon is tinted only
     * when checked.
     */
    public void setType(RelativeLayout checkLayout, boolean ischeck) {
        ((ImageView) checkLayout.getChildAt(2)).setImageResource(ischeck ? (R.mipmap.syt_choose) : (R.mipmap.syt_nochoose));
        if (ischeck) {
            ChangeUtils.setImageColor((ImageView) checkLayout.getChildAt(2));
        }
    }


    @OnClick(R.id.syt_bottom_price)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.syt_bottom_price:
                // Utils.notFastClick returns false for a tap that follows another too quickly, and
                // that tap is ignored.
                if (!Utils.notFastClick()) {
                    return;
                }

                if (typeItem == null) {
                    ToastUtils.showShort("请选择支付方式");
                } else //余额
                    if (typeItem.name.contains("余额")) {
                        // pay_channel   1 微信  2 支付宝  3余额
                        orderSavePost.pay_channel = "3";
                        // Nothing is sent until inputFinish gets the password, so closing the
                        // dialog leaves the order untouched.
                        keyboardDialog = new KeyboardDialog(context, passType, comeType, price, integral, "10");
                        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                            @Override
                            public void inputFinish(String password) {
                                // cash_type 1 creates a balance-paid order with the password;
                                // cash_type 2 pays the existing order, and the "3" channel set
                                // above is used when it is saved.
                                if (cash_type == 1) {
                                    cardAmountPost.pay_channel = "3";
                                    cardAmountPost.pay_password = password;
                                    cardAmountPost.execute();
                                } else if (cash_type == 2) {
                                    Log.e("orderNumber", orderNumber + "-" + cardNoPayPost.order_number);
                                    cardNoPayPost.pay_password = password;
                                    cardNoPayPost.execute();
                                }
                            }

                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void dismiss() {

                            }
                        }).show();
                    } else if (typeItem.name.contains("积分")) {
                        //积分支付
                        orderSavePost.pay_channel = "";
                        // Same dialog as for balance. For cash_type 1 the points order is created
                        // instead, and the save later goes out with an empty pay channel.
                        keyboardDialog = new KeyboardDialog(context, passType, comeType, price, integral, "10");
                        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
                            @Override
                            public void inputFinish(String password) {
                                if (cash_type == 1) {
                                    cardScorePost.pay_password = password;
                                    cardScorePost.execute();
                                } else if (cash_type == 2) {
                                    cardNoPayPost.pay_password = password;
                                    cardNoPayPost.execute();
                                }
                            }

                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void dismiss() {

                            }
                        }).show();
                    } else {
                        // The remaining methods, WeChat and Alipay, need no pay password.
                        pay();
                    }
                break;
            default:
                break;
        }
    }

    /**
     * For cash_type 1 this only sets the channel and creates the order; the third-party payment
     * starts in goToPay once the trade number comes back. For cash_type 2 it pays the existing
     * order directly.
     */
    public void pay() {
        if (cash_type == 1) {
            if (typeItem.name.contains("微信")) {
                cardAmountPost.pay_channel = "1";
                orderSavePost.pay_channel = "1";
            } else if (typeItem.name.contains("支付宝")) {
                cardAmountPost.pay_channel = "2";
                orderSavePost.pay_channel = "2";
            }
            cardAmountPost.execute();
        } else if (cash_type == 2) {
            // Resets the save request to the Intent's order, the number the third-party payment
            // below uses.
            orderSavePost.order_number = orderNumber;
            if (typeItem.name.contains("微信")) {
                WXPayEntryActivity.price = price;
                WXPayEntryActivity.total_integral = integral;
                WXPayEntryActivity.payType = "10";
                WXPayEntryActivity.goods_type = getIntent().getStringExtra("goods_type");
                WXPayEntryActivity.out_trade_no = orderNumber;
                // The amount is sent in cents, rounded: price "12.5" becomes Math.round(1250.0) =
                // 1250 and is sent as "1250".
                BaseApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "支付", "pay|" + 1, orderNumber, (int) Math.round(Double.valueOf(price) * 100) + "");
            } else if (typeItem.name.contains("支付宝")) {
                try {
                    // onSuccess marks the order as paid through channel "2". Any exception while
                    // starting the payment is printed and swallowed, leaving the user on this
                    // screen.
                    new ALiPayAction(this, "http://www.shop-api.example/v2.0/ali/notifyurl") {
                        protected void onSuccess() {
                            ToastUtils.showShort("支付成功");
                            orderSavePost.pay_channel = "2";
                            orderSavePost.execute();
                        }

                        protected void onEnd() {

                        }
                    }.pay(getResources().getString(R.string.app_name) + "支付", "pay|" + 1, orderNumber, price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs after an order-creating request succeeds and uses its out_trade_no instead of the
     * Intent's order number.
     */
    private void goToPay() {
        if (typeItem.name.contains("微信")) {
            WXPayEntryActivity.price = price;
            WXPayEntryActivity.total_integral = integral;
            WXPayEntryActivity.payType = "10";
            WXPayEntryActivity.goods_type = getIntent().getStringExtra("goods_type");
            WXPayEntryActivity.out_trade_no = out_trade_no;
            BaseApplication.WXPayAction.pay(getResources().getString(R.string.app_name) + "支付", "pay|" + 1, out_trade_no, (int) Math.round(Double.valueOf(price) * 100) + "");
        } else if (typeItem.name.contains("支付宝")) {
            try {
                new ALiPayAction(this, "http://www.shop-api.example/v2.0/ali/notifyurl") {
                    protected void onSuccess() {
                        ToastUtils.showShort("支付成功");
                        orderSavePost.pay_channel = "2";
                        orderSavePost.execute();
                    }

                    protected void onEnd() {

                    }
                }.pay(getResources().getString(R.string.app_name) + "支付", "pay|" + 1, out_trade_no, price);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (typeItem.name.contains("余额")) {
            // The balance or points charge already went through with the password when the order
            // was created, so only the save remains.
            orderSavePost.pay_channel = "3";
            orderSavePost.execute();
        } else if (typeItem.name.contains("积分")) {
            orderSavePost.pay_channel = "";
            orderSavePost.execute();
        }
    }


    @Override
    public void onBack(View v) {
        finish();
    }


    /**
     * price must be a numeric string. num, pay_type, mAccount and voucher_id are read only when
     * cash_type is 1, and orderNumber is the order that gets paid when cash_type is 2.
     */
    public static void StartActivity(Context context, String price, String integral, String num, int pay_type, String mAccount, int voucher_id, String goods_type, String orderNumber, int cash_type) {
        context.startActivity(new Intent(context, CardCashActivity.class)
                .putExtra("total_price", price)
                .putExtra("total_integral", integral)
                .putExtra("num", num)
                .putExtra("pay_type", pay_type)
                .putExtra("account", mAccount)
                .putExtra("voucher_id", voucher_id)
                .putExtra("goods_type", goods_type)
                .putExtra("order_number", orderNumber)
                .putExtra("cash_type", cash_type));
    }

}
