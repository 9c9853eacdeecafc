package com.lc.cardspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Buttons at the foot of an order row, chosen by setType from the order's status and delivery
 * type, right-aligned with the main action last. Each button reports to OnOrderFunctionCallBack.
 * A status with no button hides the bar.
 * <p>
 * Status: "0" awaiting payment, "1" paid and awaiting delivery, "2" (or "2.2", goods shipped)
 * on its way, "3" completed, "-1", "4", "6", "7", "8" closed. Delivery type: "1" same-city
 * delivery, "2" pick-up at the store, "3" express.
 */
public class OrderFunctionBar extends LinearLayout {

    private OnOrderFunctionCallBack onOrderFunctionCallBack;

    public OrderFunctionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public void setOnOrderFunctionCallBack(OnOrderFunctionCallBack onOrderFunctionCallBack) {
        this.onOrderFunctionCallBack = onOrderFunctionCallBack;
    }

    /**
     * Shows the buttons for an order.
     *
     * @param is_invoice "1" when the order has an invoice to look at
     */
    public void setType(String status, String distribution_type, String dada, String is_invoice) {
        removeAllViews();
        boolean invoice = "1".equals(is_invoice);
        switch (status == null ? "" : status) {
            case "0":
                addButton("取消订单", false, () -> onOrderFunctionCallBack.onCancel());
                addButton("立即付款", true, () -> onOrderFunctionCallBack.onPay());
                break;
            case "1":
                if (invoice) {
                    addButton("查看发票", false, () -> onOrderFunctionCallBack.onLookInvoice());
                }
                break;
            case "2":
            case "2.2":
                if (invoice) {
                    addButton("查看发票", false, () -> onOrderFunctionCallBack.onLookInvoice());
                }
                if ("2".equals(distribution_type)) {
                    addButton("确认提货", true, () -> onOrderFunctionCallBack.onTake());
                } else if ("1".equals(distribution_type)) {
                    addButton("查看配送", false, () -> onOrderFunctionCallBack.onLogistics());
                    addButton("确认送达", true, () -> onOrderFunctionCallBack.onDelivery());
                } else {
                    addButton("查看物流", false, () -> onOrderFunctionCallBack.onLogistics());
                    addButton("确认收货", true, () -> onOrderFunctionCallBack.onTake());
                }
                break;
            case "3":
                addButton("删除订单", false, () -> onOrderFunctionCallBack.onDelete());
                if (invoice) {
                    addButton("查看发票", false, () -> onOrderFunctionCallBack.onLookInvoice());
                }
                addButton("评价", true, () -> onOrderFunctionCallBack.onEvaluate());
                break;
            case "-1":
            case "4":
            case "6":
            case "7":
            case "8":
                addButton("删除订单", false, () -> onOrderFunctionCallBack.onDelete());
                break;
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    /** Adds a bordered button; the main one is drawn in the theme colour. */
    private void addButton(String text, boolean main, final Runnable action) {
        ScaleScreenHelperFactory scale = ScaleScreenHelperFactory.getInstance();
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.getSize(24));
        button.setMinWidth(scale.getWidthHeight(150));
        button.setPadding(scale.getWidthHeight(20), 0, scale.getWidthHeight(20), 0);
        if (main) {
            ChangeUtils.setTextColor(button);
            ChangeUtils.setstroke(button, 1);
        } else {
            button.setTextColor(getResources().getColor(R.color.s66));
            button.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, scale.getWidthHeight(56));
        params.leftMargin = scale.getWidthHeight(20);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a callback is set do nothing.
                if (onOrderFunctionCallBack != null) {
                    action.run();
                }
            }
        });
        addView(button, params);
    }

    /**
     * What the bar's buttons ask for. This bar shows no button for onRefund, onRefundDetails,
     * navigation, onPoorGoods and onReplyInvoice; they stay part of what an order screen answers.
     */
    public interface OnOrderFunctionCallBack {
        void onRefund();

        /** 评价 */
        void onEvaluate();

        /** 确认收货 / 确认提货 */
        void onTake();

        /** 查看物流 / 查看配送 */
        void onLogistics();

        void onRefundDetails();

        /** 确认送达 (same-city delivery) */
        void onDelivery();

        /** 取消订单 */
        void onCancel();

        /** 立即付款 */
        void onPay();

        /** 删除订单 */
        void onDelete();

        void navigation();

        void onPoorGoods();

        /** 查看发票 */
        void onLookInvoice();

        void onReplyInvoice();
    }
}
