/*
 * Shows an order confirmation for one item paid with points, money, or both, and submits it as an
 * order request. The item arrives as a serialized TicketConfirmData extra written by either
 * startActivity1 overload; onAsyLayoutInit binds the views, fills them and computes the price and
 * integral strings according to pay_type. Those two strings and the pay_type stored in sunningPost
 * are later read by onClick, which adds the item details and sends the request. On a successful
 * response the cashier screen ShouYinActivity is opened and this screen closes.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ConfirmSunningPost;
import com.lc.cardspace.conn.OrderSunningPost;
import com.lc.cardspace.entity.TicketConfirmData;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class TicketConfirmOrderActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onAsyLayoutInit; these views are not usable before that call.
     */
    @BindView(R.id.ticket_confirm_image)
    ImageView image;
    @BindView(R.id.ticket_confirm_name)
    TextView name;
    @BindView(R.id.ticket_confirm_attr)
    TextView attr;
    @BindView(R.id.ticket_confirm_integral)
    TextView mIntegral;
    @BindView(R.id.ticket_confirm_number)
    TextView number;
    @BindView(R.id.ticket_confirm_goods_number)
    TextView goodsNumber;
    @BindView(R.id.ticket_confirm_subtotal)
    TextView subtotal;
    @BindView(R.id.ticket_confirm_add)
    TextView mAdd;
    @BindView(R.id.ticket_confirm_money)
    TextView mMoney;
    @BindView(R.id.ticket_confirm_order_total)
    TextView orderTotal;
    @BindView(R.id.ticket_confirm_order_integral)
    TextView sLntegral;
    @BindView(R.id.ticket_confirm_order_submit_order)
    TextView submitOrder;

    private TicketConfirmData confirmData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set through setContentViewAsy, and all view work happens in
        // onAsyLayoutInit rather than here.
        setContentViewAsy(R.layout.activity_ticket_confirm);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitleName(getResources().getString(R.string.confirm_order));

        try {
            // Any exception while reading the extra is caught and ignored.
            confirmData = (TicketConfirmData) getIntent().getSerializableExtra("TicketConfirmData");
        } catch (Exception e) {
        }

        // The extra is expected under the "TicketConfirmData" key, which both startActivity1
        // overloads write.
        GlideLoader.getInstance().get(context, confirmData.image, image);
        name.setText(confirmData.name);
        attr.setText(confirmData.attr);
        number.setText("X" + confirmData.number);
        goodsNumber.setText("商品数量: 共" + confirmData.number + "件商品");

        // pay_type is copied into the request here because onClick does not set it again.
        sunningPost.pay_type = confirmData.pay_type;

        // pay_type "1" charges points only, "2" money only, "3" both; any other value fills
        // neither price nor integral, leaving them null for onClick.
        switch (confirmData.pay_type) {
            case "1":
                price = "0";
                mIntegral.setText("积分" + confirmData.integral);
                mMoney.setVisibility(View.GONE);
                // The points total is unit points times quantity, kept as a String for the
                // request; for integral "50" and number "3" it becomes "150" and the subtotal
                // reads 150 points. Non-numeric strings make Integer.valueOf throw
                // NumberFormatException.
                integral = "" + Integer.valueOf(confirmData.integral) * Integer.valueOf(confirmData.number);
                subtotal.setText("小计: " + integral + "积分");
                sLntegral.setText("合计: " + Integer.valueOf(confirmData.integral) * Integer.valueOf(confirmData.number) + "积分");
                break;
            case "2":
                integral = "0";
                // A zero or negative unit price is replaced by 0.01, which is shown and sent
                // without multiplying by quantity; for price "0" and number "4", price becomes
                // formatPrice(0.01f).
                if (Float.valueOf(confirmData.price) <= 0) {
                    money = 0.01f;
                    mMoney.setText("¥" + money);
                    mIntegral.setVisibility(View.GONE);
                    price = UtilFormat.getInstance().formatPrice(money);
                    subtotal.setText("小计: ¥" + price + "元");
                    sLntegral.setText("合计: " + UtilFormat.getInstance().formatPrice(money) + "元");
                } else {
                    mMoney.setText("¥" + confirmData.price);
                    mIntegral.setVisibility(View.GONE);
                    // The money total is unit price times quantity, formatted by UtilFormat; price
                    // "12.5" with number "2" gives formatPrice(25.0f).
                    price = UtilFormat.getInstance().formatPrice(Float.valueOf(confirmData.price) * Integer.valueOf(confirmData.number));
                    subtotal.setText("小计: ¥" + price + "元");
                    sLntegral.setText("合计: " + UtilFormat.getInstance().formatPrice(Float.valueOf(confirmData.price) * Integer.valueOf(confirmData.number)) + "元");
                }
                break;
            case "3":
                // The combined case shows the extra mAdd view and fills both the points and money
                // totals, using the same 0.01 floor and multiplication as the money-only case.
                mAdd.setVisibility(View.VISIBLE);
                if (Float.valueOf(confirmData.price) <= 0) {
                    money = 0.01f;
                    mMoney.setText("¥" + money);
                    mIntegral.setText("积分" + confirmData.integral);
                    integral = "" + Integer.valueOf(confirmData.integral) * Integer.valueOf(confirmData.number);
                    price = UtilFormat.getInstance().formatPrice(money);
                    subtotal.setText("小计: " + integral + "积分 + ¥" + price + "元");
                    sLntegral.setText("合计: " + Integer.valueOf(confirmData.integral) * Integer.valueOf(confirmData.number) + "积分 + ¥" + UtilFormat.getInstance().formatPrice(money) + "元");
                } else {
                    mMoney.setText("¥" + confirmData.price);
                    mIntegral.setText("积分" + confirmData.integral);
                    integral = "" + Integer.valueOf(confirmData.integral) * Integer.valueOf(confirmData.number);
                    price = UtilFormat.getInstance().formatPrice(Float.valueOf(confirmData.price) * Integer.valueOf(confirmData.number));
                    subtotal.setText("小计: " + integral + "积分 + ¥" + price + "元");
                    sLntegral.setText("合计: " + Integer.valueOf(confirmData.integral) * Integer.valueOf(confirmData.number) + "积分 + ¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(confirmData.price) * Integer.valueOf(confirmData.number)) + "元");
                }
                break;
        }

        ChangeUtils.setViewBackground(submitOrder);
    }

    /**
     * State shared between onAsyLayoutInit, which computes it, and onClick, which copies it into
     * the request; money is only set when the 0.01 floor applies.
     */
    private String price, integral;
    private float money;
    /**
     * One request object is created with the activity and reused for every submit; each press
     * overwrites its fields before execute.
     */
    private ConfirmSunningPost sunningPost = new ConfirmSunningPost(new AsyCallBack<ConfirmSunningPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ConfirmSunningPost.Info info) throws Exception {
            // The server message is shown whatever the code; only code 0 continues to payment.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Order number, order id, total price, total integral and has_pay_password come
                // from the response; the rest are fixed arguments.
                ShouYinActivity.StartActivity(context, "0", info.order_number, info.order_id, info.total_price, "8", "0","1","",info.total_integral,info.has_pay_password);
                // Finishing here removes the confirmation screen, so going back from the cashier
                // screen does not return to it.
                finish();
            }
        }
    });

    @OnClick({R.id.ticket_confirm_order_submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ticket_confirm_order_submit_order:
                // When Utils.notFastClick() returns false the press is dropped and nothing is
                // sent.
                if (!Utils.notFastClick()) return;
                sunningPost.id_set = confirmData.goods_id;
                sunningPost.integral = integral;
                sunningPost.price = price;
                // A fresh JSONArray per press keeps repeated submits from piling up store entries.
                sunningPost.store_set = new JSONArray();
                try {
                    JSONObject jsonObject = new JSONObject();
                    // store_id and pay_type inside the store entry are fixed at "1", separate from
                    // the pay_type set on sunningPost during init.
                    jsonObject.put("store_id", "1");
                    jsonObject.put("pay_type", "1");
                    jsonObject.put("products_id", confirmData.products_id);//产品id
                    jsonObject.put("goods_attr", confirmData.goods_attr);//产品属性
                    jsonObject.put("quantity", confirmData.number);//订单数量
                    jsonObject.put("message", "");//留言
                    jsonObject.put("distribution_type", "");//配送方式
                    jsonObject.put("invoice_set", "");//发票
                    jsonObject.put("member_shop_coupon_id", "");//优惠券
                    jsonObject.put("take_id", "");//自提人id
                    sunningPost.store_set.put(jsonObject);

                    Log.e("onItemList: ", sunningPost.toString());

                    // execute sits inside the try, so if building the JSON throws, the request is
                    // not sent and only a stack trace is printed.
                    sunningPost.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts the screen with a caller-built TicketConfirmData under the key read in
     * onAsyLayoutInit.
     */
    public static void startActivity1(Context context, TicketConfirmData confirmData) {
        context.startActivity(new Intent(context, TicketConfirmOrderActivity.class)
                .putExtra("TicketConfirmData", confirmData)
        );
    }

    /**
     * Builds TicketConfirmData from the separate arguments; name, attr and goods_attr are not set
     * here, so they keep whatever value a new TicketConfirmData has. The other extras are written
     * alongside it.
     */
    public static void startActivity1(Context mcontext, OrderSunningPost.Info info, String goods_id, String price, String integral, String pay_type, String quantity, String store_id, String order_type, String products_id,String type,String image) {
        TicketConfirmData confirmData = new TicketConfirmData();
        confirmData.goods_id = goods_id;
        confirmData.price = price;
        confirmData.integral = integral;
        confirmData.pay_type = pay_type;
        confirmData.number = quantity;
        confirmData.store_id = store_id;
        confirmData.order_type = order_type;
        confirmData.products_id = products_id;
        confirmData.image = image;
        mcontext.startActivity(new Intent(mcontext, TicketConfirmOrderActivity.class)
                .putExtra("TicketConfirmData", confirmData)
                .putExtra("shop_goods", (Serializable) info)
                .putExtra("goods_id", goods_id)
                .putExtra("price", price)
                .putExtra("integral", integral)
                .putExtra("pay_type", pay_type)
                .putExtra("quantity", quantity)
                .putExtra("store_id", store_id)
                .putExtra("order_type", order_type)
                .putExtra("products_id", products_id)
                .putExtra("goods_type", type)
                .putExtra("image",image)
        );
    }

}
