/*
 * Confirms an order and then lists goods. The first row is a head built from the extras, whose
 * labels follow pay_order_type. Below it, OrderSuccessListPost fills the goods list through
 * load-more only; pull-to-refresh is off. The first request (type 0) replaces the list and later
 * ones append. After the last page arrives with goods, BuccessBottomView is appended once. The
 * toolbar back button, the back key and the head's home button all lead to goHome.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.OrderSuccessListPost;
import com.lc.cardspace.deleadapter.BuccessBottomView;
import com.lc.cardspace.deleadapter.TwoListGoodsView;
import com.lc.cardspace.entity.GoodListInfo;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.lc.cardspace.recycler.item.OrderSuccessTitleItem;
import com.lc.cardspace.utils.ActivityManager;
import com.lc.cardspace.utils.ChangeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功 / 下单成功 after an order (extras goods_type, money, out_trade_no, pay_order_type "2" for
 * an order paid later, total_integral): what was paid and the way back home, and below it the
 * goods in stock (OrderSuccessListPost) a page at a time.
 */
public class OrderSuccessActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private TwoListGoodsView goodsView;
    private final List<GoodsItem> goods = new ArrayList<>();
    /**
     * Keeps BuccessBottomView from being added a second time by a later answer.
     */
    private boolean bottomShown;
    /** The last page that arrived. */
    private int currentPage = 1;

    private OrderSuccessListPost listPost = new OrderSuccessListPost(new AsyCallBack<GoodListInfo>() {
        @Override
        public void onSuccess(String toast, int type, GoodListInfo info) throws Exception {
            // Type 0 is only the first request from onAsyLayoutInit; load-more sends type 1.
            if (type == 0) {
                goods.clear();
            }
            goods.addAll(info.list);
            currentPage = info.current_page;
            // More pages remain while total exceeds current_page times per_page. For example, with
            // total 25 and per_page 10, page 2 gives 25 > 20 (more) and page 3 gives 25 > 30
            // (none).
            boolean more = info.total > info.current_page * info.per_page;
            refreshLayout.setEnableLoadMore(more);
            // An empty list never gets the bottom view, even when no more pages remain.
            if (!more && !bottomShown && !goods.isEmpty()) {
                bottomShown = true;
                addList(new BuccessBottomView(OrderSuccessActivity.this));
            }
            notifyDate();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Only load-more needs finishing here because refresh is disabled in onAsyLayoutInit.
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_order_success);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Only the exact string "2" counts as pay-later; a missing extra or any other value gives
        // the paid wording.
        boolean payLater = "2".equals(getIntent().getStringExtra("pay_order_type"));
        setTitleName(payLater ? "下单成功" : "支付成功");
        refreshLayout = findViewById(R.id.order_success_refresh);
        refreshLayout.setEnableRefresh(false);
        RecyclerView recyclerView = findViewById(R.id.order_success_rec);
        initRecyclerview(recyclerView);
        OrderSuccessTitleItem titleItem = new OrderSuccessTitleItem(getIntent().getStringExtra("goods_type"),
                getIntent().getStringExtra("money"), getIntent().getStringExtra("total_integral"));
        // The head is added before the goods view, so it sits above the goods.
        addList(new TitleView(titleItem, payLater, getIntent().getStringExtra("out_trade_no")));
        goodsView = new TwoListGoodsView(this, goods);
        addList(goodsView);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The next page is computed from the last page that arrived, currentPage.
                listPost.page = currentPage + 1;
                listPost.execute(context, false, 1);
            }
        });
        listPost.page = 1;
        listPost.execute(context, false, 0);
    }

    /** Back home: every screen but the main one closes and the first tab shows. */
    private void goHome() {
        EventBus.getDefault().post(new MainItem(0));
        // Every activity except MainActivity is finished, after the MainItem(0) event has been
        // posted.
        ActivityManager.getInstance().finishAllActivityByWhitelist(MainActivity.class);
    }

    @Override
    public void onBack(View view) {
        goHome();
    }

    /**
     * super.onBackPressed is not called, so the back key goes through goHome instead of just
     * closing this screen.
     */
    @Override
    public void onBackPressed() {
        goHome();
    }

    /** The head of the list: the result, the amount and the home button. */
    private class TitleView extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        private final OrderSuccessTitleItem item;
        private final boolean payLater;
        private final String orderNumber;

        TitleView(OrderSuccessTitleItem item, boolean payLater, String orderNumber) {
            this.item = item;
            this.payLater = payLater;
            this.orderNumber = orderNumber;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemViewType(int position) {
            // A fixed view type for the head's single row.
            return 8;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflated head goes through ScaleScreenHelperFactory's loadViewGroup before it
            // becomes the holder's view.
            View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.order_success_head, parent, false));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.order_success_state)).setText(payLater ? "下单成功" : "支付成功");
            // An empty money value shows as 0. For example, money "" with total_integral "50"
            // gives 实付金额：¥0 + 50积分.
            String money = TextUtils.isEmpty(item.money) ? "0" : item.money;
            String text = (payLater ? "待付金额：" : "实付金额：") + "¥" + money;
            // Points are appended only when total_integral is non-empty and not "0".
            if (!TextUtils.isEmpty(item.totalIntegral) && !"0".equals(item.totalIntegral)) {
                text += " + " + item.totalIntegral + "积分";
            }
            TextView moneyView = view.findViewById(R.id.order_success_money);
            moneyView.setText(text);
            ChangeUtils.setTextColor(moneyView);
            TextView number = view.findViewById(R.id.order_success_number);
            // The order-number line is hidden when out_trade_no is empty; its text is set either
            // way.
            number.setVisibility(TextUtils.isEmpty(orderNumber) ? View.GONE : View.VISIBLE);
            number.setText("订单编号：" + orderNumber);
            TextView home = view.findViewById(R.id.order_success_home);
            ChangeUtils.setViewBackground(home);
            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHome();
                }
            });
        }
    }
}
