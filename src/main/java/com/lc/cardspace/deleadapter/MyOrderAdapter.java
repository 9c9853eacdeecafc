/*
 * Shows a user's orders as rows in a vlayout DelegateAdapter section laid out linearly, one row
 * per entry in orderList. onBindViewHolder fills a row's header, status label, nested goods list
 * and price totals, then wires the row's OrderFunctionBar buttons either to other screens or to
 * one of the shared request objects. Each request is sent with the row position, and its callback
 * uses that value as the index to remove or update in orderList before calling
 * notifyDataSetChanged. Whether the hosting activity is TicketOrderListActivity decides which
 * request and pay parameters are used, and the status field decides whether a confirmed receipt
 * removes or updates the row.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.EvaluateActivity;
import com.lc.cardspace.activity.InvoiceDetailsActivity;
import com.lc.cardspace.activity.LogisticsDetailsActivity;
import com.lc.cardspace.activity.NewShopActivity;
import com.lc.cardspace.activity.OneCityOrderDetailsActivity;
import com.lc.cardspace.activity.SearchOrderActivity;
import com.lc.cardspace.activity.ShouYinActivity;
import com.lc.cardspace.activity.TicketOrderListActivity;
import com.lc.cardspace.conn.CancelSunningPost;
import com.lc.cardspace.conn.ConfirmTakeGet;
import com.lc.cardspace.conn.DeleteOrderGet;
import com.lc.cardspace.conn.DestroyOrderSunningPost;
import com.lc.cardspace.conn.InvoiceGetLastPost;
import com.lc.cardspace.conn.NoPayCancelOrderGet;
import com.lc.cardspace.conn.OrderInvoiceTypePost;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.InvoceTypeInfo;
import com.lc.cardspace.entity.OrderListBean;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.eventbus.TicketOrderEvent;
import com.lc.cardspace.recycler.item.LogisticsGoodItem;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.view.OrderFunctionBar;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderAdapter extends DelegateAdapter.Adapter<MyOrderAdapter.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The caller's list is held by reference, not copied, so removals here and in setClear change
     * the caller's list too.
     */
    public List<OrderListBean.ResultBean.DataBean> orderList;
    /**
     * Shared with every row's nested goods list so goods item views can be reused across rows.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * List filter: confirmTakeGet keeps and updates a row only when TextUtil.isNull(status) holds,
     * otherwise it removes the row.
     */
    public String status="";


    public MyOrderAdapter(Activity activity, List<OrderListBean.ResultBean.DataBean> orderList, RecyclerView.RecycledViewPool recycledViewPool,String status) {
        this.activity = activity;
        // One LinearLayoutHelper per adapter; onCreateLayoutHelper returns this same instance
        // every time.
        this.layoutHelper = new LinearLayoutHelper();
        this.orderList = orderList;
        this.recycledViewPool = recycledViewPool;
        this.status=status;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MyOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.home_order_list, parent, false);
        // The inflated row goes through ScaleScreenHelperFactory's loadViewGroup before being
        // wrapped, and the holder constructor then binds its views.
        return new MyOrderAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    public void setClear() {
        // Empties the shared list without calling any notify method, so the rows on screen change
        // only when the caller notifies the adapter.
        orderList.clear();
    }

    /**
     * Cancels an order from the ticket order list. Code 0 means success: the row at index what,
     * the position given to execute, is removed, all rows are rebound so each row's captured
     * position matches the shorter list, and a TicketOrderEvent is posted.
     */
    public CancelSunningPost sunningPost = new CancelSunningPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object url, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                orderList.remove(what);
                notifyDataSetChanged();
                EventBus.getDefault().post(new TicketOrderEvent());
            }
        }
    });

    /**
     * Cancels an unpaid order outside the ticket list. The row is removed only on code 0, but the
     * OrderItem event is posted whatever the code whenever SearchOrderActivity is on top of the
     * stack.
     */
    public NoPayCancelOrderGet noPayCancelOrderGet = new NoPayCancelOrderGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object url, Info info) throws Exception {
            Log.e("仅支持待支付订单11", "仅支持待支付订单11");
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                orderList.remove(what);
                notifyDataSetChanged();
            }

            if (ActivityStack.getTopActivity().getClass().toString().equals((SearchOrderActivity.class).toString())) {

                EventBus.getDefault().post(new OrderItem());
            }
        }
    });

    /**
     * Deletes an order from the ticket list, with the same removal and TicketOrderEvent as
     * sunningPost on code 0.
     */
    public DestroyOrderSunningPost orderSunningPost = new DestroyOrderSunningPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object url, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                orderList.remove(what);
                notifyDataSetChanged();
                EventBus.getDefault().post(new TicketOrderEvent());
            }
        }
    });

    /**
     * Deletes an order outside the ticket list; removal needs code 0, while the OrderItem post for
     * SearchOrderActivity happens regardless of the code.
     */
    public DeleteOrderGet deleteOrderGet = new DeleteOrderGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Object url, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                orderList.remove(what);
                notifyDataSetChanged();
            }
            if (ActivityStack.getTopActivity().getClass().toString().equals((SearchOrderActivity.class).toString())) {

                EventBus.getDefault().post(new OrderItem());
            }
        }
    });

    /**
     * Used by both onTake and onDelivery.
     */
    public ConfirmTakeGet confirmTakeGet = new ConfirmTakeGet(new AsyCallBack<Info>() {

        @Override
        public void onSuccess(String toast, int what, Object url, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // With no list filter the row stays and its status becomes "3", which statusString
                // maps to 交易成功 on the rebind; under any filter the row is removed instead.
                if (TextUtil.isNull(status)) {

                    orderList.get(what).status = "3";

                    notifyDataSetChanged();
                } else {

                    orderList.remove(what);
                    notifyDataSetChanged();
                }


                // Unlike the cancel and delete callbacks, this post happens only when the code is
                // 0.
                if (ActivityStack.getTopActivity().getClass().toString().equals((SearchOrderActivity.class).toString())) {

                    EventBus.getDefault().post(new OrderItem());
                }
            }
        }
    });

    private InvoiceGetLastPost invoiceGetLastPost = new InvoiceGetLastPost(new AsyCallBack<InvoiceGetLastPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, Object data, InvoiceGetLastPost.Info info) throws Exception {
            if (info.invoice == null) {
                typePost.store_id = ((OrderListBean.ResultBean.DataBean) data).store_id;
                typePost.execute(true, 0);
            } else {
                typePost.store_id = ((OrderListBean.ResultBean.DataBean) data).store_id;
                typePost.execute(true, 1, info.invoice);
            }
        }
    });

    private OrderInvoiceTypePost typePost = new OrderInvoiceTypePost(new AsyCallBack<InvoceTypeInfo>() {
        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }

        @Override
        public void onSuccess(String toast, int what, Object data, InvoceTypeInfo info) throws Exception {
        }
    });


    /**
     * Maps the order status code, plus the distribution type for codes "1" and "2", to the row's
     * status label. Examples: ("2","3") gives 卖家已发货 and ("1","2") gives 待自提, while ("1","4") or an
     * unlisted status such as "5" gives an empty label. A null status makes the switch throw
     * NullPointerException; a null distribution_type does so only for statuses "1" and "2".
     */
    public String statusString(String status, String distribution_type) {
        switch (status) {
            // Codes -1, 4, 6, 7 and 8 all share the same closed label.
            case "-1":
                return "交易关闭";
            case "0":
                return "等待买家付款";
            case "1":
                switch (distribution_type) {
                    case "1":
                        return "待配送";
                    case "2":
                        return "待自提";
                    case "3":
                        return "待发货";
                }
                return "";
            case "2":
                switch (distribution_type) {
                    case "1":
                        return "配送中";
                    case "2":
                        return "待自提";
                    case "3":
                        return "卖家已发货";
                }
                return "";
            case "3":
                return "交易成功";
            case "4":
                return "交易关闭";
            case "6":
                return "交易关闭";
            case "7":
                return "交易关闭";
            case "8":
                return "交易关闭";

        }

        return "";
    }

    @Override
    public void onBindViewHolder(final MyOrderAdapter.ViewHolder holder, final int position) {
        final OrderListBean.ResultBean.DataBean dataBean = orderList.get(position);
        if ("1".equals("2")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.iv_shop.setVisibility(View.VISIBLE);
            holder.title.setText(dataBean.store_list.store_name);
            holder.tv_create_time.setVisibility(View.GONE);
            holder.iv_arrow.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, NewShopActivity.class)
                            .putExtra("integral_order_id", dataBean.store_list.store_id));
                }
            });

        } else {
            holder.iv_shop.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.tv_create_time.setVisibility(View.VISIBLE);
            holder.iv_arrow.setVisibility(View.GONE);
            holder.tv_create_time.setText("下单时间:" + dataBean.create_time);
        }
        // The label depends on both status and distribution_type; see statusString.
        holder.state.setText(statusString(dataBean.status, dataBean.distribution_type));

        ChangeUtils.setTextColor(holder.state);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        holder.recyclerview.setLayoutManager(manager);
        holder.recyclerview.setRecycledViewPool(recycledViewPool);

        // Each bind creates a new goods adapter for this order's goods, passing distribution_type
        // through.
        holder.recyclerview.setAdapter(new MyOrderGoodView(activity, orderList.get(position).order_goods_list, orderList.get(position).distribution_type));

        holder.total.setText("共" + dataBean.number + "件商品  合计:");

        // Both subtotals arrive as strings: Integer.valueOf and Float.valueOf throw
        // NumberFormatException on non-numeric text, e.g. "12.5" for the integral. Negative values
        // are clamped to zero, so "-3" shows as 0积分.
        int subtotal_integral = Integer.valueOf(dataBean.subtotal_integral);
        float subtotal_price = Float.valueOf(
                dataBean.subtotal_price);
        if (subtotal_price <= 0) {
            subtotal_price = 0;
        }
        if (subtotal_integral <= 0) {
            subtotal_integral = 0;
        }

        // The amount reads as integral plus money: subtotal_integral "200" and subtotal_price
        // "9.9" show 200积分, +, and ¥ followed by 9.9 as UtilFormat formats it.
        holder.mAdd.setVisibility(View.VISIBLE);
        holder.mAdd.setText("+");
        holder.mIntegral.setText(subtotal_integral + "积分");
        holder.mMoney.setText("¥" + UtilFormat.getInstance().formatPrice(subtotal_price));
        holder.fright.setVisibility(View.GONE);
        if (activity.getClass().equals(TicketOrderListActivity.class)) {
            holder.fright.setVisibility(View.VISIBLE);
            holder.fright.setText("(含运费¥" + dataBean.subtotal_freight_price + ")");
        } else {
            holder.fright.setVisibility(View.VISIBLE);
            holder.fright.setText("(含运费¥" + dataBean.subtotal_freight_price + ")");

        }
        if (dataBean != null && dataBean.order_goods_list != null && dataBean.order_goods_list.size() > 0) {
            // A first goods item with status "2.2" overrides the order status for the button set,
            // and later items are not checked. A null or empty goods list leaves the bar as its
            // previous binding set it.
            if (dataBean.order_goods_list.get(0).status.equals("2.2")) {
                holder.orderFunctionBar.setType("2.2", dataBean.distribution_type, dataBean.dada, dataBean.is_invoice);
            } else {
                holder.orderFunctionBar.setType(dataBean.status, dataBean.distribution_type, dataBean.dada, dataBean.is_invoice);
            }
        }


        // Order type "5" overrides the total text and hides the freight line set above, so this
        // block must stay after them.
        if (dataBean.order_type.equals("5")) {
            holder.total.setText("合计:");
            holder.fright.setVisibility(View.GONE);
        }


        Log.e("确认删除订单111", "    " + dataBean.status);
        // Set on every bind, replacing the callback from the row's previous order, so each button
        // acts on the current dataBean and position.
        holder.orderFunctionBar.setOnOrderFunctionCallBack(new OrderFunctionBar.OnOrderFunctionCallBack() {
            @Override
            public void onRefund() {
            }

            @Override
            public void onEvaluate() {
                // Goods whose status is 4.2 or 4.3 are left out of the evaluation screen; the rest
                // are passed as a Serializable list.
                List<MyOrderGoodItem> goods = new ArrayList<>();
                for (MyOrderGoodItem item : dataBean.order_goods_list) {
                    if (!(item.status.equals("4.2") || item.status.equals("4.3"))) {
                        goods.add(item);
                    }
                }
                activity.startActivity(new Intent(activity, EvaluateActivity.class)
                        .putExtra("shop", dataBean.store_list)
                        .putExtra("good", (Serializable) goods));
            }

            @Override
            public void onTake() {
                // The request object is shared by all rows, so the id is written just before each
                // execute rather than kept from an earlier call.
                confirmTakeGet.order_attach_id = dataBean.order_attach_id;
                confirmTakeGet.execute(activity, position);
            }

            @Override
            public void onLogistics() {
                if ("1".equals(dataBean.distribution_type)&&dataBean.dada.equals("1")) {//达达物流
                    activity.startActivity(new Intent(activity, OneCityOrderDetailsActivity.class)
                            .putExtra("integral_order_id", dataBean.order_attach_id));
                } else {
                    // Each goods line becomes a LogisticsGoodItem with name, image and a
                    // ¥-prefixed single price for the logistics screen.
                    ArrayList<LogisticsGoodItem> items = new ArrayList<>();
                    for (int i = 0; i < dataBean.order_goods_list.size(); i++) {
                        MyOrderGoodItem myOrderGoodItem = dataBean.order_goods_list.get(i);
                        LogisticsGoodItem item = new LogisticsGoodItem();
                        item.title = myOrderGoodItem.goods_name;
                        item.thumb = myOrderGoodItem.file;
                        item.price = "¥" + myOrderGoodItem.single_price;
                        items.add(item);
                    }
                    activity.startActivity(new Intent(activity, LogisticsDetailsActivity.class)
                            .putExtra("express_value", dataBean.express_value)
                            .putExtra("express_number", dataBean.express_number)
                            .putExtra("integral_order_id", dataBean.order_attach_id)
                            .putExtra("status", "order")
                            .putExtra("shop_goods", items));

                }

            }

            @Override
            public void onRefundDetails() {
            }

            //确认配送
            @Override
            public void onDelivery() {
                confirmTakeGet.order_attach_id = dataBean.order_attach_id;
                confirmTakeGet.execute(activity, position);
            }

            //取消
            @Override
            public void onCancel() {
                // Only status "0" orders are cancelled; for any other status the button does
                // nothing here.
                if ("0".equals(dataBean.status)) {
                    Log.e("发给对方", "    " + (ActivityStack.getTopActivity().getClass().toString().equals(TicketOrderListActivity.class.toString()))
                            + "    " + ActivityStack.getTopActivity().getClass().toString()
                            + "    " + (TicketOrderListActivity.class.toString()) + "    " + (activity.getClass().equals(TicketOrderListActivity.class)));
                    // Ticket orders cancel through sunningPost and others through
                    // noPayCancelOrderGet; both remove the row on success.
                    if (activity.getClass().equals(TicketOrderListActivity.class)) {

                        sunningPost.order_attach_id = dataBean.order_attach_id;
                        sunningPost.execute(activity, position);
                    } else {

                        noPayCancelOrderGet.order_attach_id = dataBean.order_attach_id;
                        noPayCancelOrderGet.execute(activity, position);
                    }
                }
            }

            //支付
            @Override
            public void onPay() {
                Log.e("地方楼市空军的反射率的", "      " + dataBean.subtotal_integral);

                // The ticket list passes the fixed order type "8" to the checkout, while other
                // lists pass the order's own order_type; all other arguments are the same.
                if (activity.getClass().equals(TicketOrderListActivity.class)) {
                    ShouYinActivity.StartActivity(activity, "1", dataBean.order_attach_number, "",
                            dataBean.subtotal_price, "8", "0", "2",
                            dataBean.order_attach_id, dataBean.subtotal_integral, dataBean.has_pay_password);


                } else {
                    ShouYinActivity.StartActivity(activity, "1", dataBean.order_attach_number, "",
                            dataBean.subtotal_price, dataBean.order_type, "0", "2",
                            dataBean.order_attach_id, dataBean.subtotal_integral, dataBean.has_pay_password);
                }
            }

            //删除订单
            @Override
            public void onDelete() {

                // Same split as onCancel: ticket orders use orderSunningPost, others
                // deleteOrderGet.
                if (activity.getClass().equals(TicketOrderListActivity.class)) {
                    orderSunningPost.order_attach_id = dataBean.order_attach_id;
                    orderSunningPost.execute(activity, position);
                } else {
                    deleteOrderGet.order_attach_id = dataBean.order_attach_id;
                    deleteOrderGet.execute(activity, position);
                }
            }

            @Override
            public void navigation() {
            }

            @Override
            public void onPoorGoods() {
            }

            //查看发票
            @Override
            public void onLookInvoice() {
                // Opens the invoice view with the order id and the raw status code.
                activity.startActivity(new Intent(activity, InvoiceDetailsActivity.class).putExtra("order_attach_id", dataBean.order_attach_id)
                        .putExtra("status", dataBean.status)
                );
            }

            @Override
            public void onReplyInvoice() {
            }

        });


    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single view type 1, so all rows share one holder layout.
        return 1;
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly.
        return orderList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_shop_title_name)
        TextView title;
        @BindView(R.id.order_shop_title_state)
        TextView state;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.my_orderlist_goods)
        MyRecyclerview recyclerview;

        @BindView(R.id.my_order_bottom_price)
        TextView price;
        @BindView(R.id.my_order_bottom_integral)
        TextView mIntegral;
        @BindView(R.id.my_order_bottom_add)
        TextView mAdd;
        @BindView(R.id.my_order_bottom_money)
        TextView mMoney;

        @BindView(R.id.my_order_bottom_total)
        TextView total;
        @BindView(R.id.my_order_bottom_fright)
        TextView fright;
        @BindView(R.id.iv_shop)
        ImageView iv_shop;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        @BindView(R.id.my_order_bottom_function_car)
        OrderFunctionBar orderFunctionBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
