/*
 * Runs a paged order search and lists the results. onAsyLayoutInit copies the keyword (trimmed)
 * and the status from the extras into OrderSearchPost, binds MyOrderAdapter to the shared list and
 * asks for page 1 with a dialog. Pull-to-refresh and OrderItem events ask for page 1 again without
 * the dialog, and load-more asks for the next page. Every answer goes through the one callback,
 * which reads the request's type to replace or append and keeps the paging in current.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.OrderSearchPost;
import com.lc.cardspace.deleadapter.MyOrderAdapter;
import com.lc.cardspace.entity.OrderListBean;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索结果：SearchOrderActivity 传来的关键字（keyword）搜到的订单，分页，一行一个订单（MyOrderAdapter）。
 * The "status" extra is the order state of the list the search came from ("" for all), sent as
 * the search's status.
 */
public class OrderSearchResaultActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private final List<OrderListBean.ResultBean.DataBean> list = new ArrayList<>();
    /**
     * Paging of the last page received; null until the first answer.
     */
    private OrderListBean.ResultBean current;

    /**
     * type 0 replaces the list with page 1, type 1 appends the next page.
     */
    private final AsyCallBack<OrderListBean> callBack = new AsyCallBack<OrderListBean>() {
        @Override
        public void onSuccess(String toast, int type, OrderListBean bean) throws Exception {
            // A nonzero code or a missing result leaves the list and the paging as they were;
            // onEnd still closes the indicators.
            if (bean.code != 0 || bean.result == null) {
                return;
            }
            current = bean.result;
            // Load-more stays open only while current_page < last_page; page 2 of 2 closes it.
            refreshLayout.setEnableLoadMore(current.current_page < current.last_page);
            if (type == 0) {
                list.clear();
            }
            if (current.data != null) {
                list.addAll(current.data);
            }
            notifyDate();
            // The empty state shows only for a replacing answer that left the list empty; an empty
            // appended page keeps the rows already shown.
            if (type == 0 && list.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.no_search);
                asyList.list.add(R.string.no_search);
                AsyActivityView.nothing(context, OrderSearchPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are finished here, whichever gesture started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    };

    private OrderSearchPost searchPost = new OrderSearchPost(callBack);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_order_search_resault);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("搜索结果");
        // onDestroy unregisters only when registered, which covers the case where this line never
        // ran.
        EventBus.getDefault().register(this);
        String keyword = getIntent().getStringExtra("keyword");
        String status = getIntent().getStringExtra("status");
        // A missing keyword is sent as an empty string.
        searchPost.keyword = keyword == null ? "" : keyword.trim();
        searchPost.status = status == null ? "" : status;
        refreshLayout = findViewById(R.id.order_search_refresh);
        RecyclerView recyclerView = findViewById(R.id.order_search_rec);
        initRecyclerview(recyclerView);
        // The adapter gets the same status string that the search sends.
        setList(new MyOrderAdapter(this, list, new RecyclerView.RecycledViewPool(), searchPost.status));
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1, 0, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Before the first answer current is null, so load-more only closes its indicator.
                if (current != null && current.current_page < current.last_page) {
                    load(current.current_page + 1, 1, false);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        load(1, 0, true);
    }

    /**
     * The page is set on the shared post object before execute, and type is handed back as the
     * callback's type argument.
     */
    private void load(int page, int type, boolean dialog) {
        searchPost.page = page;
        searchPost.execute(context, dialog, type);
    }

    /**
     * An order was paid, cancelled, refunded or evaluated elsewhere: page 1 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderItem event) {
        load(1, 0, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
