/*
 * Lists the user's after-sale applications in a pull-to-refresh list that loads one page at a
 * time. A single AfterSaleListPost serves every load: its page field is set before each execute,
 * and the type passed with the call (0 or 1) tells the shared callback whether to replace the list
 * or append to it. The list object is the one handed to AfterSaleAdapter, so it is changed in
 * place and notifyDate redraws it. Load-more is switched on or off from the paging of the last
 * answer, and onEnd stops both the refresh and the load-more spinners after any load.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.AfterSaleListPost;
import com.lc.cardspace.deleadapter.AfterSaleAdapter;
import com.lc.cardspace.entity.AfterSalesList;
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
 * 退款/售后：申请过退款或退货的商品和它们的售后状态，分页（AfterSaleAdapter，点开是退款详情）。
 * Reloads page 1 when an application is revoked, changed or shipped back (OrderItem).
 */
public class RefundReturnActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    /**
     * AfterSaleAdapter reads this same object, so it is only cleared and filled, never replaced.
     */
    private final List<AfterSalesList.ResultBean.DataBean> list = new ArrayList<>();
    /**
     * Paging of the last page received; null until the first answer.
     */
    private AfterSalesList.ResultBean current;

    /**
     * type 0 replaces the list with page 1, type 1 appends the next page.
     */
    private AfterSaleListPost listPost = new AfterSaleListPost(new AsyCallBack<AfterSalesList>() {
        @Override
        public void onSuccess(String toast, int type, AfterSalesList bean) throws Exception {
            // A non-zero code or a missing result leaves the list and the paging as they were.
            if (bean.code != 0 || bean.result == null) {
                return;
            }
            current = bean.result;
            // Example: current_page 2 of last_page 3 keeps load-more on; page 3 of 3 turns it off.
            refreshLayout.setEnableLoadMore(current.current_page < current.last_page);
            if (type == 0) {
                list.clear();
            }
            if (current.data != null) {
                list.addAll(current.data);
            }
            notifyDate();
            // The empty view shows only after a page-1 load leaves nothing; an empty appended page
            // keeps the rows already shown.
            if (type == 0 && list.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.dhjl_no);
                asyList.list.add(R.string.no_after_sale);
                AsyActivityView.nothing(context, AfterSaleListPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both are stopped because the same callback ends refreshes and load-mores alike.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_refund_return);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("退款/售后");
        EventBus.getDefault().register(this);
        refreshLayout = findViewById(R.id.refund_return_refresh);
        RecyclerView recyclerView = findViewById(R.id.refund_return_rec);
        initRecyclerview(recyclerView);
        setList(new AfterSaleAdapter(this, list));
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The shared post may still hold a higher page from a load-more, so it is reset
                // before reuse.
                listPost.page = 1;
                listPost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // This blocks a load-more before any answer (current null) or past the last page;
                // the else branch stops the footer spinner that the gesture started.
                if (current != null && current.current_page < current.last_page) {
                    listPost.page = current.current_page + 1;
                    listPost.execute(context, false, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        listPost.execute(context, true, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderItem event) {
        // Any OrderItem reloads page 1 whatever it carries, so a changed application shows its new
        // state.
        listPost.page = 1;
        listPost.execute(context, false, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in onAsyLayoutInit rather than onCreate, so this check covers a
        // screen that closes before that ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
