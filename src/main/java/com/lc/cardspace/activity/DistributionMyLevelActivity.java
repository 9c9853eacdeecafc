/*
 * Shows the member's level screen as a list of delegate views rebuilt from one request.
 * onAsyLayoutInit sets up the RecyclerView through initRecyclerview, turns load-more off and runs
 * DistributionMyLevelPost once; each pull to refresh runs the same post again. On success the
 * callback clears the adapter and turns each item of the response into its matching view, in the
 * order received, then closes with a bottom view. onEnd stops the refresh indicator either way.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.DistributionMyLevelPost;
import com.lc.cardspace.deleadapter.MyLevelBottomRView;
import com.lc.cardspace.deleadapter.MyLevelConditionView;
import com.lc.cardspace.deleadapter.MyLevelDytjView;
import com.lc.cardspace.deleadapter.MyLevelMyView;
import com.lc.cardspace.deleadapter.MyLevelRuleView;
import com.lc.cardspace.deleadapter.MyLevelTitleView;
import com.lc.cardspace.recycler.item.MyLevelConditionItem;
import com.lc.cardspace.recycler.item.MyLevelDytjItem;
import com.lc.cardspace.recycler.item.MyLevelMyItem;
import com.lc.cardspace.recycler.item.MyLevelRuleItem;
import com.lc.cardspace.recycler.item.MyLevelTitleItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;

import java.util.Collections;

/**
 * 我的等级: the distributor's level page (DistributionMyLevelPost), opened from 我的 and from
 * distribution messages. It lists the member's level in the chain of levels, the conditions of
 * the next level, the progress of each figure towards it and the rules of every level; pull to
 * refresh reloads it.
 */
public class DistributionMyLevelActivity extends BaseActivity {

    /**
     * Needed by onEnd to stop the indicator; it is set in onAsyLayoutInit before any request
     * starts.
     */
    private SmartRefreshLayout smartRefreshLayout;

    private DistributionMyLevelPost myLevelPost = new DistributionMyLevelPost(new AsyCallBack<DistributionMyLevelPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionMyLevelPost.Info info) throws Exception {
            // A non-zero code shows the server message and leaves the rows already on screen as
            // they were.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            // Clearing first means a refresh replaces the rows instead of adding a second copy.
            clearAdapter();
            // Items of any type not matched below get no view and are skipped.
            for (Item item : info.list) {
                if (item instanceof MyLevelMyItem) {
                    addList(new MyLevelMyView(context, (MyLevelMyItem) item));
                } else if (item instanceof MyLevelTitleItem) {
                    addList(new MyLevelTitleView(context, (MyLevelTitleItem) item));
                } else if (item instanceof MyLevelConditionItem) {
                    addList(new MyLevelConditionView(context, (MyLevelConditionItem) item));
                } else if (item instanceof MyLevelDytjItem) {
                    // One bar per figure, its name shown by the title row before it.
                    addList(new MyLevelDytjView(context, Collections.singletonList((MyLevelDytjItem) item)));
                } else if (item instanceof MyLevelRuleItem) {
                    addList(new MyLevelRuleView(context, (MyLevelRuleItem) item));
                }
            }
            // Added after the loop, so it is the last row even when the response holds no items.
            addList(new MyLevelBottomRView(context));
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_distribution_my_level);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("我的等级");
        smartRefreshLayout = findViewById(R.id.my_level_refreshLayout);
        initRecyclerview((RecyclerView) findViewById(R.id.my_level_rec));
        // Everything comes in one response, so there is no next page to load.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                myLevelPost.execute(context, false);
            }
        });
        // First load; the same post object is reused by every refresh.
        myLevelPost.execute(context, false);
    }
}
