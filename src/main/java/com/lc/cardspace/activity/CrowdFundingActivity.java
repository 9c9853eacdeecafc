/*
 * Shows one points-raising campaign: the points raised, the member's own points, the multiple, the
 * end, and the friends who raised points page by page. A single RaiseIntegralPost both fills the
 * header and feeds the adapter. The layout is inflated asynchronously, so views are looked up in
 * onAsyLayoutInit, which then starts the first load. currentInfo holds the latest response. The
 * invite button, the load-more handler and the 筹集记录 click all read it and do nothing useful while
 * it is still null. Pull-to-refresh asks for page 1 as type 0, and load-more asks for current_page
 * + 1 as type 1.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.CrowdFundingAdapter;
import com.lc.cardspace.conn.RaiseIntegralPost;
import com.lc.cardspace.dialog.NormalShareDialog;
import com.lc.cardspace.entity.GiftGivingItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

/**
 * 众筹积分: the member's points raising activity (RaiseIntegralPost): the points raised so far,
 * the member's own points, the multiple and the end, with the friends who raised points for it
 * (CrowdFundingAdapter, by page). 邀请好友助力 shares the activity's page; 筹集记录 opens
 * RaisingRecordsActivity for the activity.
 */
public class CrowdFundingActivity extends BaseActivity {

    private TextView activityIntegral, info, invite;
    private SmartRefreshLayout refreshLayout;
    private CrowdFundingAdapter fundingAdapter;
    /**
     * The latest successful response, or null until the first page has arrived. Paging and the
     * buttons read it instead of keeping their own copies.
     */
    private RaiseIntegralPost.Info currentInfo;

    /**
     * type 0 is the first page (replaces the records), 1 a further page (appends).
     */
    private RaiseIntegralPost raisePost = new RaiseIntegralPost(new AsyCallBack<RaiseIntegralPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RaiseIntegralPost.Info result) throws Exception {
            // Every page's response rebinds the header, so a later page also refreshes the totals
            // shown.
            currentInfo = result;
            bindActivity(result);
            if (type == 0) {
                fundingAdapter.list.clear();
            }
            fundingAdapter.list.addAll(result.list);
            notifyDate();
            // For example, total 25 with per_page 10: after page 2 the check is 25 > 20, so
            // load-more stays on; after page 3 it is 25 > 30, so it turns off.
            refreshLayout.setEnableLoadMore(result.total > result.current_page * result.per_page);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // The same callback serves both refresh and load-more, so both indicators are finished
            // whichever gesture started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_crowd_funding);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("众筹积分");
        setRightName("筹集记录");
        activityIntegral = findViewById(R.id.crowd_activity_integral);
        info = findViewById(R.id.crowd_info);
        invite = findViewById(R.id.crowd_invite);
        refreshLayout = findViewById(R.id.crowd_refresh);
        ChangeUtils.setViewBackground(findViewById(R.id.crowd_head));
        ChangeUtils.setTextColor(invite);
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when Utils.notFastClick rejects it, or before any data has
                // loaded.
                if (!Utils.notFastClick() || currentInfo == null) {
                    return;
                }
                // Sharing needs the campaign to be running (status "1") and to have a page url;
                // anything else is reported as ended.
                if (!"1".equals(currentInfo.status) || TextUtils.isEmpty(currentInfo.url)) {
                    ToastUtils.showShort("活动已结束");
                    return;
                }
                new NormalShareDialog(context, currentInfo.url, "", "快来帮我筹集积分吧").show();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.crowd_rec);
        initRecyclerview(recyclerView);
        fundingAdapter = new CrowdFundingAdapter(context, new ArrayList<GiftGivingItem>());
        setList(fundingAdapter);

        // Load-more stays off until a response shows there are more pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                raisePost.page = 1;
                raisePost.execute(context, false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Checks for a further page against the last response; when there is none, the
                // gesture is finished at once so its indicator does not hang.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    raisePost.page = currentInfo.current_page + 1;
                    raisePost.execute(context, false, 1);
                } else {
                    layout.finishLoadMore();
                }
            }
        });
        // The first load is type 0, so the adapter list is replaced rather than appended to.
        raisePost.execute(context, true, 0);
    }

    /** 筹集记录: every record of the current activity. */
    @Override
    public void onRightClick(View view) {
        // Without a loaded campaign id there is nothing to open, so a toast is shown instead.
        if (currentInfo == null || TextUtils.isEmpty(currentInfo.integral_raise_activity_id)) {
            ToastUtils.showShort("暂无筹集活动");
            return;
        }
        startActivity(new Intent(context, RaisingRecordsActivity.class)
                .putExtra("integral_raise_activity_id", currentInfo.integral_raise_activity_id));
    }

    /**
     * Fills the header, showing empty point values as "0" and adding the multiple only when number
     * is present. For example, integral "120", number "2" and status "1" with an end_time give
     * "我的积分：120    筹集倍数：2倍", a newline, then "结束时间：" with that time. If end_time is empty, the
     * second line reads "活动进行中" instead, and any status other than "1" gives "活动已结束".
     */
    private void bindActivity(RaiseIntegralPost.Info result) {
        activityIntegral.setText(TextUtils.isEmpty(result.activity_integral) ? "0" : result.activity_integral);
        StringBuilder text = new StringBuilder();
        text.append("我的积分：").append(TextUtils.isEmpty(result.integral) ? "0" : result.integral);
        if (!TextUtils.isEmpty(result.number)) {
            text.append("    筹集倍数：").append(result.number).append("倍");
        }
        text.append("\n");
        if ("1".equals(result.status)) {
            text.append(TextUtils.isEmpty(result.end_time) ? "活动进行中" : "结束时间：" + result.end_time);
        } else {
            text.append("活动已结束");
        }
        info.setText(text);
    }
}
