/*
 * Shows a distributor's withdrawal records as a list that can be refreshed and paged.
 * onAsyLayoutInit reads the "id" extra, builds the CashConView list with it, sets the id on
 * recordPost and asks for page 1. The post's callback replaces or extends cashConView.wntjItem,
 * depending on the type that load passed, and keeps the last page's Info so that load-more knows
 * which page comes next. Pull-to-refresh restarts at page 1.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.DistributionRecordPost;
import com.lc.cardspace.deleadapter.CashConView;
import com.lc.cardspace.recycler.item.CashConItem;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;

/**
 * 提现记录: the withdrawals of the distributor given as the "id" extra, a page at a time. A row
 * opens CashSuccessActivity for the same distributor.
 */
public class CashRecordActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private CashConView cashConView;
    /**
     * The last page received; it is null until the first response arrives, and onLoadMore checks
     * it before asking for more.
     */
    private DistributionRecordPost.Info currentInfo;

    /** type 0 replaces the rows (first page), any other type appends the page. */
    private DistributionRecordPost recordPost = new DistributionRecordPost(new AsyCallBack<DistributionRecordPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionRecordPost.Info info) throws Exception {
            currentInfo = info;
            // More pages exist while total exceeds the rows covered so far. For example, total 25
            // at page 2 with 10 per page gives 25 > 20, so load-more stays on; at page 3, 25 > 30
            // is false and it turns off.
            refreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
            if (type == 0) {
                cashConView.wntjItem.clear();
            }
            cashConView.wntjItem.addAll(info.list);
            notifyDate();
            // The no-records view is shown only when the merged list is empty, so an empty later
            // page leaves the earlier rows in place.
            if (cashConView.wntjItem.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.dhjl_no);
                asyList.list.add(R.string.no_recoverd);
                AsyActivityView.nothing(context, DistributionRecordPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both are stopped because this same callback ends a refresh and a load-more alike.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_cash_record);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("提现记录");
        String id = getIntent().getStringExtra("id");
        refreshLayout = findViewById(R.id.cash_record_refresh);
        RecyclerView recyclerView = findViewById(R.id.cash_record_rec);
        initRecyclerview(recyclerView);
        setList(cashConView = new CashConView(this, new ArrayList<CashConItem>(), id));
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Before the first response currentInfo is null, so the footer is just closed
                // instead of asking for a page.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    load(currentInfo.current_page + 1, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // The id must be set before the first load, since every page request reuses this one post
        // object.
        recordPost.distribution_id = id;
        load(1, 0);
    }

    private void load(int page, int type) {
        recordPost.page = page;
        recordPost.execute(context, false, type);
    }
}
