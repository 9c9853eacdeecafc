/*
 * Lists the shop's orders a page at a time in a pull-to-refresh RecyclerView backed by
 * DDMXAdapter. onAsyLayoutInit asks for page 1 with type 0. A refresh asks for page 1 again with
 * type 0, and load-more asks for page + 1 with type 1. Both go through load, which fills the
 * shared MyShopBackOrderPost and runs it. The callback keeps the last response in currentInfo,
 * which load-more reads to decide whether another page exists, and it either replaces or extends
 * the list the adapter was given.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.DDMXAdapter;
import com.lc.cardspace.conn.MyShopBackOrderList;
import com.lc.cardspace.conn.MyShopBackOrderPost;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单明细: the shop's paid orders (order/orderinfo with status "0", beside the pending refunds
 * that ShopBackOrderActivity asks with "1"), a page at a time. A row's shop opens its page.
 */
public class DDMXActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    /**
     * Handed to DDMXAdapter when the adapter is created; it is final, and here it is only cleared
     * and added to, never reassigned.
     */
    private final List<MyShopBackOrderList.ResultBean.DataBean> list = new ArrayList<>();
    private DDMXAdapter ddmxAdapter;
    /**
     * Last response, read by onLoadMore; while it is still null (no page has arrived yet),
     * load-more just stops.
     */
    private MyShopBackOrderList currentInfo;
    /**
     * Number of the last page put into list; only onSuccess changes it, so a failed request leaves
     * it as it was.
     */
    private int page = 1;

    /** type 0 replaces the rows (first page), any other type appends the page. */
    private MyShopBackOrderPost orderPost = new MyShopBackOrderPost(new AsyCallBack<MyShopBackOrderList>() {
        @Override
        public void onSuccess(String toast, int type, MyShopBackOrderList info) throws Exception {
            currentInfo = info;
            MyShopBackOrderList.ResultBean result = info.getResult();
            // More pages exist while the total is above the rows covered so far. Total 25, page 2
            // and 10 per page give 25 > 20, so load-more stays on; on page 3 it is 25 > 30, which
            // is false.
            refreshLayout.setEnableLoadMore(result.getTotal() > result.getCurrent_page() * result.getPer_page());
            // Counting up by one matches the request only because load-more always asks for
            // exactly page + 1 with type 1.
            page = type == 0 ? 1 : page + 1;
            if (type == 0) {
                list.clear();
            }
            list.addAll(result.getData());
            // Shop fields reach the adapter only when the response carries them; otherwise the
            // adapter keeps those from an earlier response.
            if (info.getData() != null) {
                ddmxAdapter.setShopId(info.getData().getStore_id() + "");
                ddmxAdapter.setShopName(info.getData().getStore_name());
                ddmxAdapter.setShopPic(info.getData().getLogo());
            }
            ddmxAdapter.notifyDataSetChanged();
            // With no rows left after the update, the empty placeholder (picture and text) is
            // shown for this request class.
            if (list.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.dhjl_no);
                asyList.list.add(R.string.no_recoverd);
                AsyActivityView.nothing(context, MyShopBackOrderPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure, so both the refresh and the load-more indicators stop
            // either way.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_ddmx);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("订单明细");
        refreshLayout = findViewById(R.id.ddmx_refresh);
        RecyclerView recyclerView = findViewById(R.id.ddmx_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(ddmxAdapter = new DDMXAdapter(this, list));
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                MyShopBackOrderList.ResultBean result = currentInfo == null ? null : currentInfo.getResult();
                if (result != null && result.getTotal() > result.getCurrent_page() * result.getPer_page()) {
                    load(page + 1, 1);
                } else {
                    // Without this the load-more spinner would keep turning, since no request
                    // starts and so no onEnd follows.
                    refreshLayout.finishLoadMore();
                }
            }
        });
        load(1, 0);
    }

    private void load(int page, int type) {
        // Both fields are set on the shared post object before each run; status is always "0" on
        // this screen.
        orderPost.page = page + "";
        orderPost.status = "0";
        orderPost.execute(context, false, type);
    }
}
