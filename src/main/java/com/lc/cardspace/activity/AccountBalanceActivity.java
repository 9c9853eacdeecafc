/*
 * onAsyLayoutInit shows the balance from the intent, sets the list to a single BalanceRecordView
 * section and loads page 1. Every request goes through load, which sets the page on the shared
 * recordPost and passes the type through execute, so onSuccess knows whether to replace or append.
 * currentInfo keeps the last answer's paging so that onLoadMore can ask for the next page, and
 * pull-to-refresh reloads page 1 with type 0.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.BalanceRecordPost;
import com.lc.cardspace.deleadapter.BalanceRecordView;
import com.lc.cardspace.entity.IntegralDetailBean;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;

/**
 * 账户余额: the balance handed over as the "money" extra, and below it the balance records
 * (top-ups, refunds, payments ...), a page at a time.
 */
public class AccountBalanceActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private BalanceRecordView recordView;
    private IntegralDetailBean currentInfo;

    /** type 0 replaces the rows (first page), any other type appends the page. */
    private BalanceRecordPost recordPost = new BalanceRecordPost(new AsyCallBack<IntegralDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, IntegralDetailBean info) throws Exception {
            currentInfo = info;
            // Load-more stays enabled only while pages remain. For example, current_page 2 of
            // last_page 3 allows one more pull, while 3 of 3 turns it off.
            refreshLayout.setEnableLoadMore(info.result.current_page < info.result.last_page);
            if (type == 0) {
                recordView.banners.clear();
            }
            recordView.banners.addAll(info.result.data);
            notifyDate();
            // When no rows remain after the merge, the Asy view shows the empty state for this
            // request class, with the no-records image and text.
            if (recordView.banners.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.dhjl_no);
                asyList.list.add(R.string.no_recoverd);
                AsyActivityView.nothing(context, BalanceRecordPost.class, asyList);
            }
        }

        // Both the refresh and the load-more spinners are closed whatever the outcome, since
        // either of them may be running.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_account_balance);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("账户余额");
        String money = getIntent().getStringExtra("money");
        ((TextView) findViewById(R.id.balance_money)).setText(TextUtils.isEmpty(money) ? "0.00" : money);
        refreshLayout = findViewById(R.id.balance_refresh);
        RecyclerView recyclerView = findViewById(R.id.balance_rec);
        initRecyclerview(recyclerView);
        setList(recordView = new BalanceRecordView(this, new ArrayList<IntegralDetailBean.IntegralDetailModle>()));
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // This is checked again because a pull can start before the first page answers
                // (currentInfo is null) or after the last page. In that case the spinner is
                // finished at once instead of sending a request.
                if (currentInfo != null && currentInfo.result.current_page < currentInfo.result.last_page) {
                    load(currentInfo.result.current_page + 1, 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        load(1, 0);
    }

    /**
     * The page is set on the shared request before execute so that the request sends it. The type
     * comes back as the type argument of onSuccess.
     */
    private void load(int page, int type) {
        recordPost.page = page;
        recordPost.execute(context, false, type);
    }
}
