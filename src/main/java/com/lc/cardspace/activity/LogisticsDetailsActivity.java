/*
 * Loads and shows one delivery's tracking. onAsyLayoutInit reads the goods list and order id from
 * the intent and points the request at either the attach id or the integral order id. It fills a
 * missing company code or waybill number with "" and runs the request. On success, show builds a
 * header view from the goods, the status item, the courier item and an address item. It then
 * gathers the trace records in server order, and places the header adapter first with TraceAdapter
 * after it.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.LogisticsDetailsPost;
import com.lc.cardspace.entity.LogisticsDetailInfo;
import com.lc.cardspace.recycler.item.LogisticsGoodItem;
import com.lc.cardspace.recycler.item.LogisticsMiddleItem;
import com.lc.cardspace.recycler.item.LogisticsTopItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情：订单的商品、物流状态、快递公司和运单号（可复制）、收货地址和物流轨迹。
 * Extras: express_value (company code) and express_number, integral_order_id (the order, an
 * order_attach_id when status is "order", else an integral order's id), shop_goods (the order's
 * goods as LogisticsGoodItems).
 */
public class LogisticsDetailsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Empty by default so show still works when the shop_goods extra is missing.
     */
    private List<LogisticsGoodItem> goods = new ArrayList<>();

    private LogisticsDetailsPost detailsPost = new LogisticsDetailsPost(new AsyCallBack<LogisticsDetailInfo>() {
        @Override
        public void onSuccess(String toast, int type, LogisticsDetailInfo info) throws Exception {
            show(info);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_logistics_details);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("物流详情");
        recyclerView = findViewById(R.id.logistics_details_rec);
        initRecyclerview(recyclerView);
        // A missing extra gives null, which fails instanceof and leaves the list empty. The cast
        // checks only that the value is a List, not its elements.
        Object items = getIntent().getSerializableExtra("shop_goods");
        if (items instanceof List) {
            goods = (List<LogisticsGoodItem>) items;
        }
        String id = getIntent().getStringExtra("integral_order_id");
        // Written this way so a null status is read as an integral order.
        if ("order".equals(getIntent().getStringExtra("status"))) {
            detailsPost.order_attach_id = id;
        } else {
            detailsPost.integral_order_id = id;
        }
        detailsPost.express_value = text(getIntent().getStringExtra("express_value"));
        detailsPost.express_number = text(getIntent().getStringExtra("express_number"));
        detailsPost.execute(context);
    }

    /**
     * Turns null into "" so request fields and labels never carry null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    private void show(LogisticsDetailInfo info) {
        // Inflated against the RecyclerView for its layout params but not attached, because the
        // adapter adds it.
        View head = LayoutInflater.from(context).inflate(R.layout.logistics_details_head, recyclerView, false);
        ImageView image = head.findViewById(R.id.logistics_good_image);
        TextView count = head.findViewById(R.id.logistics_good_count);
        // With no goods, the picture and count are hidden. Otherwise the first good's thumb is
        // shown with the total; three goods read "共3件".
        if (goods.isEmpty()) {
            image.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
        } else {
            GlideLoader.getInstance().get(context, goods.get(0).thumb, image);
            count.setText("共" + goods.size() + "件");
        }
        TextView state = head.findViewById(R.id.logistics_state);
        // A placeholder is shown when there is no status item or TextUtil.isNull judges its state
        // empty.
        state.setText(info.logisticsStatusItem == null || TextUtil.isNull(info.logisticsStatusItem.state)
                ? "暂无物流状态" : info.logisticsStatusItem.state);
        ChangeUtils.setTextColor(state);
        // Falls back to the number sent in the request when the answer has no courier item. The
        // value is final so the copy listener can read it.
        final String number = info.courierItem == null ? detailsPost.express_number : info.courierItem.express_number;
        ((TextView) head.findViewById(R.id.logistics_company)).setText("承运公司：" + (info.courierItem == null ? "" : text(info.courierItem.express_name)));
        ((TextView) head.findViewById(R.id.logistics_number)).setText("运单编号：" + text(number));
        head.findViewById(R.id.logistics_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copy(context, number);
                ToastUtils.showShort("已复制");
            }
        });
        List<LogisticsMiddleItem> traces = new ArrayList<>();
        // info.list mixes item kinds. Each LogisticsTopItem shows the address, so the last one
        // wins, and LogisticsMiddleItems are kept in order as traces.
        for (Item item : info.list) {
            if (item instanceof LogisticsTopItem) {
                // The address view is made visible only here; otherwise it stays as the layout
                // sets it.
                TextView address = head.findViewById(R.id.logistics_address);
                address.setVisibility(View.VISIBLE);
                address.setText("[收货地址] " + ((LogisticsTopItem) item).address);
            } else if (item instanceof LogisticsMiddleItem) {
                traces.add((LogisticsMiddleItem) item);
            }
        }
        // The header adapter goes first and the traces after it, so the header tops the list.
        setList(DelegateAdapter.simpleAdapter(head));
        addList(new TraceAdapter(context, traces));
        // The header is still shown when there are no traces; only the toast tells the user.
        if (traces.isEmpty()) {
            ToastUtils.showShort("暂无物流信息");
        }
    }

    /**
     * The trace of a delivery, one record per row on a time line; the newest (stats "1") has the
     * main colour. Also shown by OneCityOrderDetailsActivity.
     */
    public static class TraceAdapter extends DelegateAdapter.Adapter<TraceAdapter.ViewHolder> {
        private final Context context;
        /**
         * Each adapter gets its own helper, since one helper cannot serve two adapters.
         */
        private final LayoutHelper layoutHelper = new LinearLayoutHelper();
        private final List<LogisticsMiddleItem> list;

        public TraceAdapter(Context context, List<LogisticsMiddleItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return layoutHelper;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_logistics_trace, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LogisticsMiddleItem item = list.get(position);
            holder.day.setText(item.day);
            holder.time.setText(item.time);
            holder.text.setText(item.status1);
            // Both branches set the dot and text colours, because a recycled row would otherwise
            // keep the highlight of the row it last showed.
            if ("1".equals(item.stats)) {
                ChangeUtils.setViewColor(holder.dot);
                ChangeUtils.setTextColor(holder.text);
            } else {
                holder.dot.setBackgroundResource(R.drawable.shape_gray_circular);
                holder.text.setTextColor(context.getResources().getColor(R.color.s66));
            }
        }

        @Override
        public int getItemCount() {
            // Reads the list passed in, which is not copied, so changing it outside needs a notify
            // call.
            return list.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView day;
            final TextView time;
            final TextView text;
            final View dot;

            /**
             * Looks each view up once per holder so binding does not search the row again.
             */
            ViewHolder(View itemView) {
                super(itemView);
                day = itemView.findViewById(R.id.trace_day);
                time = itemView.findViewById(R.id.trace_time);
                text = itemView.findViewById(R.id.trace_text);
                dot = itemView.findViewById(R.id.trace_dot);
            }
        }
    }
}
