/*
 * Shows a paged list of store payment records with pull-to-refresh and load-more. listPost loads
 * page 1 on start and on refresh, which rebuilds the adapter, and the next page on load-more,
 * which appends to it. Each successful reply is kept in currentInfo and decides whether more pages
 * or refresh are allowed, while onEnd stops both indicators.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.lc.cardspace.adapter.StorePaymentAdapter;
import com.lc.cardspace.conn.PaymentOrderListPost;
import com.lc.cardspace.view.AsyActivityView;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 门店支付记录
 */
public class StorePaymentActivity extends BaseActivity {
    @BindView(R.id.store_payment_recycler)
    MyRecyclerview recycler;
    @BindView(R.id.store_payment_refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Latest successful page reply; null until the first one arrives, and onLoadMore reads its
     * paging numbers.
     */
    private PaymentOrderListPost.Info currentInfo;
    private StorePaymentAdapter adapter;
    private PaymentOrderListPost listPost = new PaymentOrderListPost(new AsyCallBack<PaymentOrderListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, PaymentOrderListPost.Info info) throws Exception {
            if (info.code == 0) {
                // More pages exist while total exceeds the rows covered so far: total 25,
                // current_page 2 and per_page 10 give 25 > 20, so load-more stays on.
                refreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                // With no records at all, pull-to-refresh is turned off.
                refreshLayout.setEnableRefresh(info.total != 0);
                currentInfo = info;
                // Type 0 comes from the first load and from refresh and builds a fresh adapter; an
                // empty first page shows the no-records placeholder image and text.
                if (type == 0) {
                    setList(adapter = new StorePaymentAdapter(StorePaymentActivity.this, info.list));
                    if (adapter.list.size() == 0) {
                        AsyViewLayout.AsyList list = new AsyViewLayout.AsyList();
                        list.comeType = "1";
                        list.list.add(R.mipmap.dhjl_no);
                        list.list.add(R.string.no_recoverd);
                        AsyActivityView.nothing(context, PaymentOrderListPost.class, list);
                    }
                } else {
                    // For load-more replies, rows are added to the current adapter's list and the
                    // view is told its data changed.
                    adapter.list.addAll(info.list);
                    adapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String url, int what) throws Exception {
            // Runs after the request ends, so the refresh header and load-more footer stop
            // spinning even when the reply had a nonzero code.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_store_payment);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("门店支付记录");
        initRecyclerview(recycler);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for page current_page + 1 only while rows remain; otherwise, including
                // before any reply, both indicators are stopped at once.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    listPost.page = currentInfo.current_page + 1;
                    listPost.execute(context, false, 1);
                } else {
                    refreshlayout.finishLoadMore();
                    refreshlayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh resets to page 1 and uses type 0 so the list is rebuilt rather than
                // appended to.
                listPost.page = 1;
                listPost.execute(context, false,  0);
            }
        });
        // Initial load, handled as type 0 like a refresh.
        listPost.execute(context, false, 0);
    }
}
