/*
 * Receives WeChat payment results. Each intent delivered at creation or re-delivery goes to the
 * shared API object in BaseApplication, which calls back onResp. onResp reads the public static
 * order fields, so they have to be filled before a payment starts. After a successful payment, the
 * follow-up depends on which activity is at the top of the ActivityStack and, for checkout pages,
 * on payType. It may look up a group or cut id, save the order, open a success page or post
 * EventBus refreshes. The activity finishes itself after every response.
 */
package com.lc.cardspace.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.activity.CollageDetailsActivity;
import com.lc.cardspace.activity.CutDetailsActivity;
import com.lc.cardspace.activity.ExchangeActivity;
import com.lc.cardspace.activity.IntegralGoodDetailsActivity;
import com.lc.cardspace.activity.IntegralRecordActivity;
import com.lc.cardspace.activity.InvoiceSuccessActivity;
import com.lc.cardspace.activity.JfShouYinActivity;
import com.lc.cardspace.activity.MainActivity;
import com.lc.cardspace.activity.OrderSuccessActivity;
import com.lc.cardspace.activity.PaymentCodeActivity;
import com.lc.cardspace.activity.ShouYinActivity;
import com.lc.cardspace.conn.OrderSavePost;
import com.lc.cardspace.conn.PayGroupAttachIdPost;
import com.lc.cardspace.entity.GroupAttachId;
import com.lc.cardspace.entity.OrderSaveBean;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.utils.ActivityManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Order number used by every success path: it becomes out_trade_no for the attach-id lookup,
     * order_number when saving, and an extra for OrderSuccessActivity.
     */
    public static String out_trade_no;
    public static String goods_type;
    /**
     * Picks the success path when a checkout page is on top: "2" and "3" query the attach id, "7"
     * opens the invoice page, "9" returns to the main page, "10" saves the order, and anything
     * else opens the order success page. equals is called on it, so it must be non-null there.
     */
    public static String payType;
    public static String price;
    public static String total_integral;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the WeChat result carried by the intent and dispatches it to onReq
        // or onResp of this handler.
        BaseApplication.WXPayAction.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step when an existing instance is reused
        // instead of recreated.
        setIntent(intent);
        BaseApplication.WXPayAction.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only payment responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Http.getInstance().dismiss();
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.showShort("支付成功");
                // checkActivity reads the top of the ActivityStack on each call. A result of 0
                // means ShouYinActivity or CardCashActivity started the payment.
                if (checkActivity() == 0) {
                    // The order number is copied into the request before execute so the server
                    // lookup uses this payment's order.
                    groupAttachIdPost.out_trade_no = out_trade_no;
                    if (payType.equals("2")) {
                        // The number given to execute is matched against what in
                        // groupAttachIdPost's callback: 0 opens the group details page and 1 opens
                        // the cut details page.
                        groupAttachIdPost.execute(0);
                    } else if (payType.equals("3")) {
                        groupAttachIdPost.execute(1);
                    } else if (payType.equals("7")) {
                        startActivity(new Intent(this, InvoiceSuccessActivity.class));
                        ActivityStack.finishActivity(ShouYinActivity.class);
                    } else if (payType.equals("9")) {// 付款码成功
                        EventBus.getDefault().post(new MainItem(0));
                        BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                        ActivityStack.finishActivity(PaymentCodeActivity.class);
                        ActivityStack.finishActivity(ShouYinActivity.class);
                        ToastUtils.showShort("支付成功");
                    } else if (payType.equals("10")) {// 保存订单
                        // Only a successful save posts MainItem(0), clears every activity except
                        // MainActivity and repeats the toast. finish() below runs right after
                        // execute, without waiting for this reply.
                        OrderSavePost orderSavePost = new OrderSavePost(new AsyCallBack<OrderSaveBean>() {
                            @Override
                            public void onEnd(String toast, int what) throws Exception {
                                super.onEnd(toast, what);

                            }

                            @Override
                            public void onSuccess(String toast, int what, OrderSaveBean o) throws Exception {
                                super.onSuccess(toast, what, o);
                                EventBus.getDefault().post(new MainItem(0));
                                ActivityManager.getInstance().finishAllActivityByWhitelist(MainActivity.class);
                                ToastUtils.showShort("支付成功");
                            }
                        });
                        orderSavePost.order_number = out_trade_no;
                        orderSavePost.pay_channel = "1";// 微信支付
                        orderSavePost.execute();
                    } else {
                        //跳转支付成功界面
                        Intent intent = new Intent(this, OrderSuccessActivity.class);
                        intent.putExtra("out_trade_no", out_trade_no);
                        intent.putExtra("goods_type", goods_type);
                        intent.putExtra("money", price);
                        intent.putExtra("total_integral", total_integral);
                        startActivity(intent);
                        ActivityStack.finishActivity(ShouYinActivity.class);
                    }
                } else if (checkActivity() == 1) {
                    //刷新用户信息
                    UserInfo userInfo = new UserInfo();
                    userInfo.state = 2;
                    userInfo.token = BaseApplication.BasePreferences.getToken();
                    EventBus.getDefault().post(userInfo);
                } else if (checkActivity() == 2) {
                    startActivity(new Intent(this, IntegralRecordActivity.class));
                    //刷新用户信息
                    UserInfo userInfo = new UserInfo();
                    userInfo.state = 2;
                    userInfo.token = BaseApplication.BasePreferences.getToken();
                    EventBus.getDefault().post(userInfo);
                    ActivityStack.finishActivity(JfShouYinActivity.class);
                    ActivityStack.finishActivity(ExchangeActivity.class);
                    ActivityStack.finishActivity(IntegralGoodDetailsActivity.class);
                }
                break;
            // Failure and cancel only show a toast; any other error code is passed over silently,
            // and the activity still finishes.
            case BaseResp.ErrCode.ERR_COMM:
                //支付失败
                ToastUtils.showShort("支付失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //取消支付
                ToastUtils.showShort("支付取消");
                break;
            default:
                break;
        }
        // Runs for every result code, so this entry page never stays on the back stack.
        finish();
    }

    //检查当前Activity
    private int checkActivity() {
        // Class.toString() gives "class " plus the full name, so ShouYinActivity yields "class
        // com.lc.cardspace.activity.ShouYinActivity" and returns 0. A class in another package or
        // with another name falls through to 3, which triggers no follow-up.
        String callName = ActivityStack.getTopActivity().getClass().toString();
        if (callName.equals("class com.lc.cardspace.activity." + "ShouYinActivity") || callName.equals("class com.lc.cardspace.activity." + "CardCashActivity")) {
            return 0;
        } else if (callName.equals("class com.lc.cardspace.activity." + "RechargeActivity")) {
            return 1;
        } else if (callName.equals("class com.lc.cardspace.activity." + "JfShouYinActivity")) {
            return 2;
        }
        return 3;
    }

    /**
     * Shared request for the attach-id lookup. A failed lookup falls back to the order success
     * page, and onEnd closes ShouYinActivity whether the lookup succeeded or failed.
     */
    private PayGroupAttachIdPost groupAttachIdPost = new PayGroupAttachIdPost(new AsyCallBack<GroupAttachId>() {

        @Override
        public void onSuccess(String toast, int what, GroupAttachId groupAttachId) throws Exception {
            if (what == 0) { //参团
                startActivity(new Intent(WXPayEntryActivity.this, CollageDetailsActivity.class)
                        .putExtra("integral_order_id", groupAttachId.data.group_activity_attach_id));
            } else if (what == 1) {//砍价
                startActivity(new Intent(WXPayEntryActivity.this, CutDetailsActivity.class)
                        .putExtra("order_id", groupAttachId.data.cut_activity_id)
                        .putExtra("status", false));
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            //跳转支付成功界面
            Intent intent = new Intent(WXPayEntryActivity.this, OrderSuccessActivity.class);
            intent.putExtra("out_trade_no", out_trade_no);
            intent.putExtra("goods_type", goods_type);
            intent.putExtra("money", price);
            intent.putExtra("total_integral", total_integral);
            startActivity(intent);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            ActivityStack.finishActivity(ShouYinActivity.class);
        }
    });

}
