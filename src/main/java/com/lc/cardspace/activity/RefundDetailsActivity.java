package com.lc.cardspace.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.RefundDetailsGet;
import com.lc.cardspace.conn.RevokeRefundPost;
import com.lc.cardspace.deleadapter.AmendApplicationView;
import com.lc.cardspace.deleadapter.RefundDetailExpressView;
import com.lc.cardspace.deleadapter.RefundDetailExstateView;
import com.lc.cardspace.deleadapter.RefundDetailFailView;
import com.lc.cardspace.deleadapter.RefundDetailMoneyView;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.RefundDetailInfo;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.recycler.item.RefundDetailBottomItem;
import com.lc.cardspace.recycler.item.RefundDetailTitleItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款详情：售后状态和剩余时间；等待商家处理时可撤销申请；商家同意退货后显示退货地址并填写物流单号
 * （RefundDetailExpressView）；退货物流（RefundDetailExstateView）、退款金额（RefundDetailMoneyView）、
 * 拒绝原因和修改申请（RefundDetailFailView、AmendApplicationView）；退款的商品和申请信息；联系商家。
 * The goods are the "integral_order_id" extra, an order_goods_id as every caller passes it.
 */
public class RefundDetailsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private String orderGoodsId;

    private RefundDetailsGet detailsGet = new RefundDetailsGet(new AsyCallBack<RefundDetailInfo>() {
        @Override
        public void onSuccess(String toast, int type, RefundDetailInfo info) throws Exception {
            show(info);
        }
    });

    private RevokeRefundPost revokeRefundPost = new RevokeRefundPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                finish();
                EventBus.getDefault().post(new OrderItem());
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_refund_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("退款详情");
        EventBus.getDefault().register(this);
        orderGoodsId = getIntent().getStringExtra("integral_order_id");
        recyclerView = findViewById(R.id.refund_details_rec);
        initRecyclerview(recyclerView);
        load();
    }

    private void load() {
        detailsGet.order_goods_id = orderGoodsId;
        detailsGet.execute(context);
    }

    private void show(final RefundDetailInfo info) {
        LayoutInflater inflater = LayoutInflater.from(context);
        clearAdapter();
        RefundDetailTitleItem title = info.refundDetailTitleItem;
        if (title != null) {
            View head = inflater.inflate(R.layout.refund_details_head, recyclerView, false);
            ChangeUtils.setViewBackground(head);
            ((TextView) head.findViewById(R.id.refund_details_state)).setText(state(title.status));
            String time = TextUtil.isNull(title.time) ? "" : title.time;
            if (title.ftime > 0 && ("5.1".equals(title.status) || "5.2".equals(title.status) || "5.3".equals(title.status))) {
                time += (time.isEmpty() ? "" : "  ") + "还剩" + left(title.ftime);
            }
            ((TextView) head.findViewById(R.id.refund_details_time)).setText(time);
            addList(DelegateAdapter.simpleAdapter(head));
        }
        if (info.addressItem != null) {
            View address = inflater.inflate(R.layout.refund_details_address, recyclerView, false);
            ((TextView) address.findViewById(R.id.refund_details_address_name)).setText(info.addressItem.name + "  " + info.addressItem.phone);
            ((TextView) address.findViewById(R.id.refund_details_address_text)).setText(info.addressItem.address);
            addList(DelegateAdapter.simpleAdapter(address));
        }
        if (info.revokeAndChangeItem != null) {
            View revoke = inflater.inflate(R.layout.refund_details_revoke, recyclerView, false);
            revoke.findViewById(R.id.refund_details_revoke).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    revokeRefundPost.order_goods_id = info.revokeAndChangeItem.order_goods_id;
                    revokeRefundPost.execute(context);
                }
            });
            addList(DelegateAdapter.simpleAdapter(revoke));
        }
        if (info.expressItem != null) {
            addList(new RefundDetailExpressView(this, info.expressItem));
        }
        if (info.exstateItem != null) {
            addList(new RefundDetailExstateView(this, info.exstateItem));
        }
        if (info.moneyItem != null) {
            addList(new RefundDetailMoneyView(this, info.moneyItem));
        }
        if (info.failItem != null) {
            addList(new RefundDetailFailView(this, info.failItem));
        }
        if (info.amendApplicationItem != null) {
            addList(new AmendApplicationView(this, info.amendApplicationItem));
        }
        if (info.bottomItem != null) {
            addList(DelegateAdapter.simpleAdapter(goods(inflater, info.bottomItem)));
        }

        final String phone = info.phone;
        View contact = findViewById(R.id.refund_details_contact);
        contact.setVisibility(TextUtil.isNull(phone) ? View.GONE : View.VISIBLE);
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
    }

    private View goods(LayoutInflater inflater, RefundDetailBottomItem item) {
        View view = inflater.inflate(R.layout.refund_details_goods, recyclerView, false);
        GlideLoader.getInstance().get(context, item.thumb, (ImageView) view.findViewById(R.id.refund_details_goodiv));
        ((TextView) view.findViewById(R.id.refund_details_goodtitle)).setText(item.title);
        ((TextView) view.findViewById(R.id.refund_details_goodattr)).setText(
                (TextUtil.isNull(item.attr) ? "" : item.attr + "  ") + "x" + item.number);
        ViewGroup rows = view.findViewById(R.id.refund_details_rows);
        DetailRows.add(rows, "退款原因", item.reason);
        DetailRows.add(rows, "退款金额", "¥" + item.refund_amount);
        if (MoneyUtils.toFloat(item.refund_integral) > 0) {
            DetailRows.add(rows, "退还积分", whole(item.refund_integral) + "积分");
        }
        DetailRows.add(rows, "申请时间", item.time);
        DetailRows.add(rows, "退款编号", item.no);
        return view;
    }

    /**
     * The refund state of the goods ("4.x" done, "5.x" under way or refused).
     */
    private static String state(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "4.2":
                return "退款成功";
            case "4.3":
                return "退货退款成功";
            case "5.1":
                return "请等待商家处理退款申请";
            case "5.2":
                return "请等待商家处理退货退款申请";
            case "5.3":
                return "商家已同意，请退货并填写物流单号";
            case "5.4":
                return "退货中，等待商家收货";
            case "5.5":
                return "商家拒绝了退款申请";
            case "5.6":
                return "商家拒绝了退货申请";
            case "5.7":
                return "退款失败";
        }
        return "";
    }

    /**
     * 90061000 ms give "1天1小时1分".
     */
    private static String left(long millis) {
        long minutes = millis / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        return (days > 0 ? days + "天" : "") + (days > 0 || hours > 0 ? hours + "小时" : "") + minutes % 60 + "分";
    }

    private static String whole(String number) {
        return number.contains(".") ? number.split("\\.")[0] : number;
    }

    /**
     * The application was revoked, changed or its goods sent back: reload, unless this screen is
     * already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderItem item) {
        if (!isFinishing()) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
