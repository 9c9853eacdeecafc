package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.util.UtilFormat;

/**
 * 选择售后类型：仅退款或退货退款，再到 RefundActivity 填写申请。
 * Extras: "refundItem", the ordered goods (MyOrderGoodItem); "status", only from 修改申请
 * (AmendApplicationView), the goods' state after a refused application. RefundActivity's own
 * "status" is chosen here: "0" refund of goods not sent yet, "1" refund only after sending (it
 * asks whether the goods arrived), "2" return and refund, "4" a changed return-and-refund
 * application (RefundActivity then also closes RefundDetailsActivity).
 */
public class RefundTypeActivity extends BaseActivity {

    private MyOrderGoodItem refundItem;
    /**
     * The order was sent (or delivered), so the goods may be returned.
     */
    private boolean sent;
    private boolean amend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_type);
        setTitleName("选择服务类型");
        refundItem = (MyOrderGoodItem) getIntent().getSerializableExtra("refundItem");
        amend = getIntent().hasExtra("status");
        // frightstatus is the order's status: "0" unpaid and "1" paid but not sent yet.
        sent = !("0".equals(refundItem.frightstatus) || "1".equals(refundItem.frightstatus));

        GlideLoader.getInstance().get(this, refundItem.file, (ImageView) findViewById(R.id.refund_type_goodiv));
        ((TextView) findViewById(R.id.refund_type_goodtitle)).setText(refundItem.goods_name);
        ((TextView) findViewById(R.id.refund_type_goodattr)).setText(refundItem.attr);
        TextView price = findViewById(R.id.refund_type_goodprice);
        price.setText(price(refundItem) + "  x" + refundItem.quantity);
        ChangeUtils.setTextColor(price);

        if (!sent) {
            ((TextView) findViewById(R.id.refund_type_money_tip)).setText("商品还未发出，退款后订单商品不再发货");
            findViewById(R.id.refund_type_goods).setVisibility(View.GONE);
        }
        findViewById(R.id.refund_type_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(sent ? "1" : "0");
            }
        });
        findViewById(R.id.refund_type_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(amend ? "4" : "2");
            }
        });
    }

    private void open(String status) {
        startActivity(new Intent(context, RefundActivity.class)
                .putExtra("status", status)
                .putExtra("refundItem", refundItem));
        finish();
    }

    /**
     * The price as the order shows it: points, money, or both (pay_type "1", "2", "3").
     */
    private static String price(MyOrderGoodItem item) {
        String money = "¥" + item.select_price;
        try {
            money = "¥" + UtilFormat.getInstance().formatPrice(Float.parseFloat(item.select_price));
        } catch (Exception e) {
            // shown as sent
        }
        String integral = (TextUtil.isNull(item.select_integral) ? "0" : item.select_integral) + "积分";
        if ("1".equals(item.pay_type)) {
            return integral;
        } else if ("3".equals(item.pay_type)) {
            return integral + " + " + money;
        }
        return money;
    }
}
