/*
 * Loads one order by its order_attach_id and rebuilds the whole screen from stacked list sections
 * on every answer. The sections are a head with the state, address or pick-up point, payment
 * countdown and express row; the shop if present; the goods; rows of amounts and order data; and
 * the points and contact block if present. show then sets the bottom OrderFunctionBar, whose taps
 * land in FunctionCallBack. That callback sends the cancel, delete and confirm requests, whose
 * answers go through changed. A successful change posts OrderItem, which this screen also
 * subscribes to, so a cancel or confirm reloads it through the event, while a delete finishes it.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ConfirmTakeGet;
import com.lc.cardspace.conn.DeleteOrderGet;
import com.lc.cardspace.conn.NoPayCancelOrderGet;
import com.lc.cardspace.conn.OrderDetailsGet;
import com.lc.cardspace.deleadapter.OrderDetailsGoodView;
import com.lc.cardspace.deleadapter.OrderDetailsJfView;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.OrderDetailsInfo;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.recycler.item.LogisticsGoodItem;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.recycler.item.OrderDetailsJfItem;
import com.lc.cardspace.recycler.item.OrderDetailsMoneyItem;
import com.lc.cardspace.recycler.item.OrderTitleFrightItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.OrderFunctionBar;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 订单详情：订单状态、收货地址（或自提点）、物流单号、店铺、商品（OrderDetailsGoodView，可申请退款 / 售后）、
 * 金额和订单信息、返积分与联系卖家（OrderDetailsJfView），底部是订单的按钮（OrderFunctionBar）：
 * 取消未付款的订单、付款、删除、确认收货 / 提货 / 送达、查看物流、评价、查看发票。
 * The order is the "integral_order_id" extra (its order_attach_id), as every caller passes it.
 */
public class MyOrderDetailsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private OrderFunctionBar functionBar;
    /**
     * Read from the "integral_order_id" extra, and null if the extra is missing; every request
     * here sends it as order_attach_id.
     */
    private String orderAttachId;
    /**
     * The last details received; null until then.
     */
    private OrderDetailsInfo info;

    private OrderDetailsGet detailsGet = new OrderDetailsGet(new AsyCallBack<OrderDetailsInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderDetailsInfo orderDetailsInfo) throws Exception {
            // Code -1 comes back with only its message.
            if (orderDetailsInfo.code != 0) {
                ToastUtils.showShort(orderDetailsInfo.message);
                return;
            }
            // On success the screen is rebuilt from scratch, so repeated loads replace the
            // sections rather than adding to them.
            show(orderDetailsInfo);
        }
    });

    private NoPayCancelOrderGet cancelGet = new NoPayCancelOrderGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info result) throws Exception {
            changed(result, false);
        }
    });

    private DeleteOrderGet deleteGet = new DeleteOrderGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info result) throws Exception {
            changed(result, true);
        }
    });

    private ConfirmTakeGet takeGet = new ConfirmTakeGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info result) throws Exception {
            changed(result, false);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_my_order_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("订单详情");
        EventBus.getDefault().register(this);
        // Registration happens here, after layout init, which is why onDestroy checks isRegistered
        // before unregistering.
        orderAttachId = getIntent().getStringExtra("integral_order_id");
        recyclerView = findViewById(R.id.my_order_details_rec);
        functionBar = findViewById(R.id.my_order_details_function);
        initRecyclerview(recyclerView);
        functionBar.setOnOrderFunctionCallBack(new FunctionCallBack());
        load();
    }

    private void load() {
        detailsGet.order_attach_id = orderAttachId;
        detailsGet.execute(context);
    }

    /**
     * Shows the server's message; on code 0 the other order screens reload (OrderItem), and a
     * deleted order closes this screen, any other change reloads it.
     */
    private void changed(Info result, boolean deleted) {
        ToastUtils.showShort(result.message);
        // Only code 0 counts as a change; other codes only show their message.
        if (result.code == 0) {
            if (deleted) {
                finish();
            }
            // A delete finishes first, so when this screen receives its own OrderItem, isFinishing
            // is true and no reload is sent.
            EventBus.getDefault().post(new OrderItem());
        }
    }

    /**
     * setList for the head replaces the previous sections, and each addList after it appends in
     * screen order: head, shop, goods, rows, then points.
     */
    private void show(OrderDetailsInfo info) {
        this.info = info;
        OrderTitleFrightItem title = info.orderTitleFrightItem;
        LayoutInflater inflater = LayoutInflater.from(context);

        View head = inflater.inflate(R.layout.order_details_head, recyclerView, false);
        ChangeUtils.setViewBackground(head.findViewById(R.id.order_details_state_bg));
        ((TextView) head.findViewById(R.id.order_details_state)).setText(orderState(info.status, info.type));
        TextView tip = head.findViewById(R.id.order_details_tip);
        TextView consignee = head.findViewById(R.id.order_details_consignee);
        TextView address = head.findViewById(R.id.order_details_address);
        // Pick-up orders (type "2") that carry a store show the pick-up point; any other order
        // shows the consignee and the joined address from the title item.
        if ("2".equals(info.type) && info.privateStoreItem != null) {
            consignee.setText("自提点：" + info.privateStoreItem.address_name);
            address.setText(info.privateStoreItem.address_address);
            // The tip is shown only when there is a pick-up code; it is the same view the payment
            // countdown uses below.
            if (!TextUtil.isNull(info.privateStoreItem.documentTitle)) {
                tip.setVisibility(View.VISIBLE);
                tip.setText("提货码：" + info.privateStoreItem.documentTitle);
            }
        } else {
            consignee.setText(title.consignee_name + "  " + title.consignee_phone);
            address.setText(title.address_province + title.address_city + title.address_area
                    + title.address_street + title.address_details);
        }
        // An unpaid order with time left shows the countdown; this runs after the pick-up code, so
        // it takes over the tip text.
        if ("0".equals(info.status) && title.remaining_time > 0) {
            tip.setVisibility(View.VISIBLE);
            // remaining_time is divided by 60000 and floored, so 150000 shows 2 minutes, and 30000
            // would give 0 but shows 1 because of the max.
            tip.setText("剩余" + Math.max(1, title.remaining_time / 60000) + "分钟，超时订单将自动取消");
        }
        // The express number row appears only for express orders (type "3") that have a number,
        // and tapping it opens the same logistics screen as the bar.
        if ("3".equals(info.type) && !TextUtil.isNull(info.express_number)) {
            View express = head.findViewById(R.id.order_details_express);
            express.setVisibility(View.VISIBLE);
            ((TextView) head.findViewById(R.id.order_details_express_text)).setText("物流单号：" + info.express_number);
            express.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLogistics();
                }
            });
        }
        setList(DelegateAdapter.simpleAdapter(head));

        if (info.infoOrderShopItem != null) {
            View shop = inflater.inflate(R.layout.order_details_shop, recyclerView, false);
            GlideLoader.getInstance().get(context, info.infoOrderShopItem.logo, (ImageView) shop.findViewById(R.id.order_details_shop_logo));
            ((TextView) shop.findViewById(R.id.order_details_shop_name)).setText(info.infoOrderShopItem.store_name);
            addList(DelegateAdapter.simpleAdapter(shop));
        }
        addList(new OrderDetailsGoodView(this, info.aList, info.collageLineItem));

        ViewGroup rows = (ViewGroup) inflater.inflate(R.layout.order_details_rows, recyclerView, false);
        OrderDetailsMoneyItem money = info.moneyItem;
        if (money != null) {
            // The goods amount and the amount paid append their points when those are above zero;
            // see withIntegral.
            DetailRows.add(rows, "商品金额", withIntegral("¥" + money.goodMoney, money.original_integral));
            DetailRows.add(rows, "运费", "¥" + money.fright);
            // Coupon and red packet rows are added only when their value parses above zero.
            if (MoneyUtils.toFloat(money.coupon) > 0) {
                DetailRows.add(rows, "优惠券", "-¥" + money.coupon);
            }
            if (MoneyUtils.toFloat(money.pocket) > 0) {
                DetailRows.add(rows, "红包", "-¥" + money.pocket);
            }
            // The 实付款 row's returned view is passed to ChangeUtils.setTextColor, which is called
            // for no other row.
            ChangeUtils.setTextColor(DetailRows.add(rows, "实付款", withIntegral("¥" + money.money, money.subtotal_integral)));
        }
        if (info.orderExpressItem != null) {
            DetailRows.add(rows, "订单编号", info.orderExpressItem.orderNumber);
            DetailRows.add(rows, "下单时间", info.orderExpressItem.orderTime);
        }
        if (info.orderDistTel != null) {
            DetailRows.add(rows, "配送员电话", info.orderDistTel.phone);
        }
        addList(DelegateAdapter.simpleAdapter(rows));
        if (info.jfItem != null) {
            addList(new OrderDetailsJfView(this, info.jfItem, info));
        }

        // As in the order list: goods shipped on their own ("2.2") give the bar that state.
        String barState = !info.aList.isEmpty() && "2.2".equals(info.aList.get(0).status) ? "2.2" : info.status;
        // Besides the state, the bar is given the type, the dada flag and the invoice flag.
        functionBar.setType(barState, info.type, info.dada, info.is_invoice);
    }

    /**
     * "120" points are added as " + 120积分"; none or 0 leaves the money alone.
     */
    private static String withIntegral(String money, String integral) {
        // For example, money "¥99" with integral "120" gives "¥99 + 120积分".
        return MoneyUtils.toFloat(integral) > 0 ? money + " + " + integral + "积分" : money;
    }

    /**
     * The order's state from its status and distribution type (1 same-city delivery, 2 pick-up,
     * 3 express), as the order list shows it.
     */
    static String orderState(String status, String type) {
        // A null or unlisted status gives "". For example, status "1" with type "1" gives 待配送, and
        // with type "3" gives 待发货.
        if (status == null) {
            return "";
        }
        switch (status) {
            case "0":
                return "等待买家付款";
            case "1":
                return "2".equals(type) ? "待自提" : "1".equals(type) ? "待配送" : "待发货";
            case "2":
                return "2".equals(type) ? "待自提" : "1".equals(type) ? "配送中" : "卖家已发货";
            case "3":
                return "交易成功";
            case "-1":
            case "4":
            case "6":
            case "7":
            case "8":
                return "交易关闭";
        }
        return "";
    }

    /**
     * Same-city delivery by Dada opens the delivery screen; any other the express trace, with the
     * goods summed up as the order list does.
     */
    private void openLogistics() {
        // Nothing happens until the first details have arrived.
        if (info == null) {
            return;
        }
        // Only type "1" with dada "1" goes to the delivery screen, passing the same order id.
        if ("1".equals(info.type) && "1".equals(info.dada)) {
            startActivity(new Intent(context, OneCityOrderDetailsActivity.class).putExtra("integral_order_id", orderAttachId));
            return;
        }
        // Each goods item becomes a LogisticsGoodItem with its name, picture and "¥" unit price
        // for the trace screen.
        ArrayList<LogisticsGoodItem> items = new ArrayList<>();
        for (MyOrderGoodItem goodItem : info.aList) {
            LogisticsGoodItem item = new LogisticsGoodItem();
            item.title = goodItem.goods_name;
            item.thumb = goodItem.file;
            item.price = "¥" + goodItem.single_price;
            items.add(item);
        }
        startActivity(new Intent(context, LogisticsDetailsActivity.class)
                .putExtra("express_value", info.express_value)
                .putExtra("express_number", info.express_number)
                .putExtra("integral_order_id", orderAttachId)
                .putExtra("status", "order")
                .putExtra("shop_goods", items));
    }

    /**
     * 拨打电话 of OrderDetailsJfView: the shop's phone in the dialer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderDetailsJfItem item) {
        // With no phone number a toast is shown instead of opening the dialer.
        if (TextUtil.isNull(item.phone)) {
            ToastUtils.showShort("暂无商家电话");
            return;
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.phone)));
    }

    /**
     * The order changed here or on another screen (payment, refund, evaluation): reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderItem item) {
        // Skipped while finishing, for example right after a delete.
        if (!isFinishing()) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because registration happens in onAsyLayoutInit, which might not have run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private class FunctionCallBack implements OrderFunctionBar.OnOrderFunctionCallBack {
        @Override
        public void onRefund() {
        }

        @Override
        public void onEvaluate() {
            // Goods already refunded ("4.2", "4.3") are not evaluated.
            ArrayList<MyOrderGoodItem> goods = new ArrayList<>();
            // Goods with status "4.2" or "4.3" are left out of the list sent to EvaluateActivity
            // along with the shop.
            for (MyOrderGoodItem item : info.aList) {
                if (!("4.2".equals(item.status) || "4.3".equals(item.status))) {
                    goods.add(item);
                }
            }
            startActivity(new Intent(context, EvaluateActivity.class)
                    .putExtra("shop", info.infoOrderShopItem)
                    .putExtra("good", goods));
        }

        @Override
        public void onTake() {
            // The confirm request is the same for taking delivery and for onDelivery.
            takeGet.order_attach_id = orderAttachId;
            takeGet.execute(context);
        }

        @Override
        public void onLogistics() {
            openLogistics();
        }

        @Override
        public void onRefundDetails() {
        }

        @Override
        public void onDelivery() {
            onTake();
        }

        @Override
        public void onCancel() {
            // A cancel is sent only while the order is still unpaid (status "0").
            if ("0".equals(info.status)) {
                cancelGet.order_attach_id = orderAttachId;
                cancelGet.execute(context);
            }
        }

        @Override
        public void onPay() {
            OrderTitleFrightItem title = info.orderTitleFrightItem;
            // When subtotal_price is empty, the amount falls back to the money item's total.
            String price = TextUtils.isEmpty(info.subtotal_price) ? info.moneyItem.money : info.subtotal_price;
            ShouYinActivity.StartActivity(context, "1", info.order_attach_number, "", price,
                    title.order_type, "0", "2", orderAttachId, title.subtotal_integral, "");
        }

        @Override
        public void onDelete() {
            deleteGet.order_attach_id = orderAttachId;
            deleteGet.execute(context);
        }

        @Override
        public void navigation() {
        }

        @Override
        public void onPoorGoods() {
        }

        @Override
        public void onLookInvoice() {
            // The invoice screen gets the order id and its status.
            startActivity(new Intent(context, InvoiceDetailsActivity.class)
                    .putExtra("order_attach_id", orderAttachId)
                    .putExtra("status", info.status));
        }

        @Override
        public void onReplyInvoice() {
        }
    }
}
