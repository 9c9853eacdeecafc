/*
 * Shows one same-city delivery order by chaining two requests. onAsyLayoutInit sends
 * OrderDetailsGet for the order id. Its success callback stores the answer in info and only then
 * sends DadaExpressPost for the same id. Both the success and the failure of that second request
 * call show, which builds the page from info plus the delivery answer, or from info alone when
 * that answer is null. Because show reads info without a check, dadaPost has to stay behind
 * detailsGet's success.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.DadaExpressPost;
import com.lc.cardspace.conn.OrderDetailsGet;
import com.lc.cardspace.entity.OrderDetailsInfo;
import com.lc.cardspace.recycler.item.LogisticsMiddleItem;
import com.lc.cardspace.recycler.item.OrderTitleFrightItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城配送详情（达达配送）：配送状态、收货地址、骑手和电话（可拨打）、店铺，以及配送记录。
 * The order is the "integral_order_id" extra (its order_attach_id). The address and shop come
 * from the order's details, the state, rider and records from the delivery request.
 */
public class OneCityOrderDetailsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private String orderAttachId;
    private OrderDetailsInfo info;

    private OrderDetailsGet detailsGet = new OrderDetailsGet(new AsyCallBack<OrderDetailsInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderDetailsInfo orderDetailsInfo) throws Exception {
            // A nonzero code toasts the server message and stops here, so dadaPost is never sent
            // and show never runs.
            if (orderDetailsInfo.code != 0) {
                ToastUtils.showShort(orderDetailsInfo.message);
                return;
            }
            info = orderDetailsInfo;
            // dadaPost is sent only from this point, after info is stored, because show
            // dereferences info and its orderTitleFrightItem without checking them.
            dadaPost.order_attach_id = orderAttachId;
            dadaPost.execute(context);
        }
    });

    private DadaExpressPost dadaPost = new DadaExpressPost(new AsyCallBack<DadaExpressPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DadaExpressPost.Info dada) throws Exception {
            show(dada);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // The order is still shown, without the rider and the records.
            ToastUtils.showShort(toast);
            show(null);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_logistics_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("配送详情");
        orderAttachId = getIntent().getStringExtra("integral_order_id");
        recyclerView = findViewById(R.id.logistics_details_rec);
        initRecyclerview(recyclerView);
        detailsGet.order_attach_id = orderAttachId;
        detailsGet.execute(context);
    }

    private void show(DadaExpressPost.Info dada) {
        LayoutInflater inflater = LayoutInflater.from(context);
        OrderTitleFrightItem title = info.orderTitleFrightItem;

        // Inflated against the recycler for its layout params but not attached; the adapter wraps
        // and attaches it.
        View head = inflater.inflate(R.layout.order_details_head, recyclerView, false);
        ChangeUtils.setViewBackground(head.findViewById(R.id.order_details_state_bg));
        ((TextView) head.findViewById(R.id.order_details_state)).setText(dada != null && !TextUtil.isNull(dada.state)
                ? dada.state : MyOrderDetailsActivity.orderState(info.status, info.type));
        ((TextView) head.findViewById(R.id.order_details_consignee)).setText(title.consignee_name + "  " + title.consignee_phone);
        ((TextView) head.findViewById(R.id.order_details_address)).setText(title.address_province + title.address_city
                + title.address_area + title.address_street + title.address_details);
        // The head goes in through setList, and the rows and records follow through addList, which
        // keeps them in that order on screen.
        setList(DelegateAdapter.simpleAdapter(head));

        ViewGroup rows = (ViewGroup) inflater.inflate(R.layout.order_details_rows, recyclerView, false);
        // The rider's phone comes from the delivery answer when it is non-empty, then from
        // info.orderDistTel, then is null. For example, with no delivery answer and no
        // orderDistTel it is null.
        String phone = dada != null && !TextUtil.isNull(dada.transporter_phone) ? dada.transporter_phone
                : info.orderDistTel == null ? null : info.orderDistTel.phone;
        // The rider-name row is added only when a delivery answer exists; the phone row is tried
        // either way.
        if (dada != null) {
            DetailRows.add(rows, "配送员", dada.transporter_name);
        }
        // The anonymous click listener below captures this final copy.
        final String riderPhone = phone;
        TextView phoneView = DetailRows.add(rows, "配送员电话", phone);
        // The colour and the dial action are applied only when DetailRows.add returns a view for
        // the row.
        if (phoneView != null) {
            ChangeUtils.setTextColor(phoneView);
            phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + riderPhone)));
                }
            });
        }
        if (info.infoOrderShopItem != null) {
            DetailRows.add(rows, "店铺", info.infoOrderShopItem.store_name);
        }
        if (info.orderExpressItem != null) {
            DetailRows.add(rows, "订单编号", info.orderExpressItem.orderNumber);
        }
        addList(DelegateAdapter.simpleAdapter(rows));

        // Without a delivery answer an empty list stands in, so the records section below is
        // skipped.
        List<LogisticsMiddleItem> traces = dada == null ? new ArrayList<LogisticsMiddleItem>() : dada.list;
        // The section title and the trace adapter are added only when there is at least one
        // record.
        if (!traces.isEmpty()) {
            TextView records = (TextView) inflater.inflate(R.layout.item_section_title, recyclerView, false);
            records.setText("配送记录");
            addList(DelegateAdapter.simpleAdapter(records));
            addList(new LogisticsDetailsActivity.TraceAdapter(context, traces));
        }
    }
}
