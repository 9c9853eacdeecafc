/*
 * Lists the user's orders filtered by a status tab, in pages, with pull-to-refresh and load-more.
 * A tab click runs select, which sets listPost.status; load then resets listPost.page to 1 and
 * executes the request as type 0, while load-more executes the next page as type 1. The callback
 * keeps the latest paging in current, fills the list it shares with the adapter, and enables
 * load-more while pages remain. Order events reload page 1 of the status shown. The activity is on
 * EventBus from layout init until onDestroy.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.OrderlistSunningPost;
import com.lc.cardspace.deleadapter.MyOrderAdapter;
import com.lc.cardspace.entity.OrderListBean;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.eventbus.TicketOrderEvent;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单（银联订单）：按订单状态分页显示，每页一行一个订单（MyOrderAdapter，取消、删除用银联的请求）。
 * 取消、删除（TicketOrderEvent）和支付、退款、评价（OrderItem）之后重新加载当前状态的第一页。
 */
public class TicketOrderListActivity extends BaseActivity {

    /**
     * The status sent for each tab: all, awaiting payment, awaiting delivery, shipped, completed.
     */
    private static final String[] STATUS = {"", "0", "1", "2", "3"};

    @BindView(R.id.ticket_order_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.ticket_order_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ticket_order_ordertab)
    OrderFiveTabBar orderTab;

    private final List<OrderListBean.ResultBean.DataBean> list = new ArrayList<>();
    private MyOrderAdapter orderAdapter;
    /**
     * Paging of the last page received; null until the first answer.
     */
    private OrderListBean.ResultBean current;

    /**
     * type 0 replaces the list with page 1, type 1 appends the next page.
     */
    private OrderlistSunningPost listPost = new OrderlistSunningPost(new AsyCallBack<OrderListBean>() {
        @Override
        public void onSuccess(String toast, int type, OrderListBean bean) throws Exception {
            // A non-zero code or a missing result leaves the list, the paging and the load-more
            // switch as they were.
            if (bean.code != 0 || bean.result == null) {
                return;
            }
            current = bean.result;
            // For example, current_page 2 of last_page 3 keeps load-more on, and page 3 of 3 turns
            // it off.
            smartRefreshLayout.setEnableLoadMore(current.current_page < current.last_page);
            // Type 0 comes from load and replaces the rows; type 1 comes from onLoadMore and
            // appends them.
            if (type == 0) {
                list.clear();
            }
            if (current.data != null) {
                list.addAll(current.data);
            }
            // The adapter takes the status that select set on listPost before this request.
            orderAdapter.status = listPost.status;
            notifyDate();
            // The empty placeholder appears only when a first page is empty. An empty appended
            // page leaves the shown rows in place.
            if (type == 0 && list.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.no_search);
                asyList.list.add(R.string.no_order);
                AsyActivityView.nothing(context, OrderlistSunningPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both are finished because this one callback serves the pull (type 0) and the
            // load-more (type 1).
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_ticket_order_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("我的订单");
        setRightImage(R.mipmap.black_search);
        EventBus.getDefault().register(this);
        initRecyclerview(recyclerview);
        // The adapter holds the same list instance that onSuccess clears and fills, so notifyDate
        // after each change is enough to redraw it.
        setList(orderAdapter = new MyOrderAdapter(this, list, new RecyclerView.RecycledViewPool(), ""));
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more before the first answer, or on the last page, makes no request and
                // only closes the footer. For example, with current_page 1 and last_page 1 nothing
                // is sent.
                if (current != null && current.current_page < current.last_page) {
                    // The next page is counted from the last page received, so being on page 2 of
                    // 5 asks for page 3.
                    listPost.page = current.current_page + 1;
                    listPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
        orderTab.setOnOrderFunctionCallBack(new OrderFiveTabBar.OnOrderFunctionCallBack() {
            @Override
            public void onClick1() {
                select(0);
            }

            @Override
            public void onClick2() {
                select(1);
            }

            @Override
            public void onClick3() {
                select(2);
            }

            @Override
            public void onClick4() {
                select(3);
            }

            @Override
            public void onClick5() {
                select(4);
            }

            // The bar has five tabs, so nothing is bound to a sixth callback.
            @Override
            public void onClick6() {
            }
        });
        // initTab counts its index from the last tab, so 4 of five selects the first ("全部") and
        // loads it through onClick1.
        orderTab.initTab(Arrays.asList("全部", "待付款", "待发货", "待收货", "已完成"), 4);
    }

    /**
     * The title bar's search: searches the orders of the tab shown.
     */
    @Override
    public void onRightClick(View view) {
        startActivity(new Intent(this, SearchOrderActivity.class).putExtra("status", listPost.status));
    }

    private void select(int tab) {
        // The tab index 0–4 picks the status from STATUS; for example, tab 2 sends "1".
        listPost.status = STATUS[tab];
        load(true);
    }

    /**
     * Page 1 of the selected status; the loading dialog shows for a tab switch, not for a pull.
     */
    private void load(boolean dialog) {
        // The page goes back to 1 so that a tab switch or a pull never continues from an older
        // page number.
        listPost.page = 1;
        listPost.execute(context, dialog, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TicketOrderEvent event) {
        // This reloads page 1 without the dialog, which drops any appended pages.
        load(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderItem event) {
        // A payment, refund or review is handled like a cancel or delete: page 1 of the current
        // status is reloaded.
        load(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips unregister when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
