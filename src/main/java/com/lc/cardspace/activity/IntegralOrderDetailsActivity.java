/*
 * Shows one points order loaded by IntegralOrderDetailsPost and lets an order in state "1" be
 * confirmed as received. The order id from the intent is written into both requests before the
 * first load. After a confirmation answer with code 0, the details are fetched again so the state
 * and the confirm button update. bind fills the views from the answer's title, good and express
 * items, reusing IntegralRecordActivity.statusText and IntegralActivity.priceText, and keeps the
 * order number for copy-on-tap. Pull-to-refresh reloads the details.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.IntegralConfirmTakePost;
import com.lc.cardspace.conn.IntegralOrderDetailsPost;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.IntegralOrderDetailsInfo;
import com.lc.cardspace.recycler.item.OrderTitleItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 积分订单详情 of the order in the "integral_order_id" extra (IntegralOrderDetailsPost): state,
 * delivery, address, the exchanged good, order number and time. A shipped order can be confirmed
 * as received here (IntegralConfirmTakePost).
 */
public class IntegralOrderDetailsActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private TextView status, express, namePhone, address, number, time, confirm;
    private View good;
    /**
     * Empty until the first bind; until then a tap on the number copies nothing.
     */
    private String orderNumber;

    private IntegralOrderDetailsPost detailsPost = new IntegralOrderDetailsPost(new AsyCallBack<IntegralOrderDetailsInfo>() {
        @Override
        public void onSuccess(String toast, int type, IntegralOrderDetailsInfo info) throws Exception {
            bind(info);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops the pull-to-refresh spinner after each details request.
            refreshLayout.finishRefresh();
        }
    });

    private IntegralConfirmTakePost confirmTakePost = new IntegralConfirmTakePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Reloads the order so the new state and the hidden confirm button show.
                detailsPost.execute(context, false);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_integral_order_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("订单详情");
        refreshLayout = findViewById(R.id.integral_order_detail_refreshLayout);
        status = findViewById(R.id.integral_order_detail_status);
        express = findViewById(R.id.integral_order_detail_express);
        namePhone = findViewById(R.id.integral_order_detail_namephone);
        address = findViewById(R.id.integral_order_detail_address);
        number = findViewById(R.id.integral_order_detail_number);
        time = findViewById(R.id.integral_order_detail_time);
        confirm = findViewById(R.id.integral_order_detail_confirm);
        // The good area reuses the views of the exchange record item.
        good = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) findViewById(R.id.integral_order_detail_good));
        // The record's status and bar views are hidden on this screen.
        good.findViewById(R.id.item_integral_record_status).setVisibility(View.GONE);
        good.findViewById(R.id.item_integral_record_bar).setVisibility(View.GONE);
        ChangeUtils.setViewBackground(status);
        ChangeUtils.setViewBackground(confirm);
        // The details are a single page, so only pull-to-refresh is used.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                detailsPost.execute(context, false);
            }
        });
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(orderNumber)) {
                    Utils.copy(context, orderNumber);
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                // Asks for confirmation before posting, and posts only on onAffirm.
                new AffirmDialog(context, "确认已收到商品吗？") {
                    @Override
                    public void onAffirm() {
                        confirmTakePost.execute();
                    }
                }.show();
            }
        });
        // Both requests share the order id, and it has to be set before the first execute.
        detailsPost.integral_order_id = confirmTakePost.integral_order_id = getIntent().getStringExtra("integral_order_id");
        detailsPost.execute();
    }

    private void bind(IntegralOrderDetailsInfo info) {
        OrderTitleItem title = info.orderTitleItem;
        status.setText(IntegralRecordActivity.statusText(title.status));
        // The confirm button is shown only while the status is "1".
        confirm.setVisibility("1".equals(title.status) ? View.VISIBLE : View.GONE);
        // Without a tracking number the express line is hidden. With one, the express name comes
        // first, followed by two spaces, but only when the name is present.
        if (TextUtils.isEmpty(title.express_number)) {
            express.setVisibility(View.GONE);
        } else {
            express.setVisibility(View.VISIBLE);
            express.setText("物流信息：" + (TextUtils.isEmpty(title.express_name) ? "" : title.express_name + "  ") + title.express_number);
        }
        namePhone.setText(title.name + "  " + title.phone);
        // The address parts are joined with no separators.
        address.setText(title.province + title.city + title.area + title.street + title.address);

        GoodItem goodItem = info.goodItem;
        GlideLoader.getInstance().get(context, goodItem.thumb_img, (ImageView) good.findViewById(R.id.item_integral_record_iv), R.mipmap.glide180_180);
        ((TextView) good.findViewById(R.id.item_integral_record_name)).setText(goodItem.title);
        ((TextView) good.findViewById(R.id.item_integral_record_attr)).setText(TextUtils.isEmpty(goodItem.attr) ? "" : goodItem.attr);
        ((TextView) good.findViewById(R.id.item_integral_record_price)).setText(IntegralActivity.priceText(goodItem.integral, goodItem.price));
        ((TextView) good.findViewById(R.id.item_integral_record_number)).setText("x" + (TextUtils.isEmpty(goodItem.number) ? "1" : goodItem.number));

        orderNumber = info.orderExpressItem.orderNumber;
        number.setText("订单编号：" + orderNumber + "（点击复制）");
        // create_time is in seconds and is multiplied by 1000 for Date, with 1000L keeping the
        // product a long. A value of 0 or below falls back to the orderTime text from the express
        // item.
        time.setText("兑换时间：" + (title.create_time > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(title.create_time * 1000L))
                : info.orderExpressItem.orderTime));
    }
}
