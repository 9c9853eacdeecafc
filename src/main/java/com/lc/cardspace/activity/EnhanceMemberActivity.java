/*
 * Shows the member's growth value and its counting period from EnhanceMemberPost, and for each
 * growth task the growth it gives and whether it is done. The post runs on layout init, on pull to
 * refresh and on each return to the screen. Its callback fills every task row through bindTask,
 * looking each task up by its key. Taps on the three group headers fold their rows open or shut.
 * Other taps, once past the fast-click check, open the screen where that task is done, with
 * purchase and browsing sent to the home tab.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.EnhanceMemberPost;
import com.lc.cardspace.conn.IntegralTaskPost;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 提升成长值: the member's growth value and the period it counts in (EnhanceMemberPost), over the
 * ways to raise it in three groups that fold on a tap (完善账户, 消费任务, 更多任务): each shows the
 * growth it gives and 去完成 or 已完成, and a tap leads to where it is done (personal info, account
 * security, account links, shopping, top-up, sign-in, orders to review, invitation). The views are
 * bound by EnhanceMemberActivity_ViewBinding.
 */
public class EnhanceMemberActivity extends BaseActivity {

    /**
     * Each task has a pair of labels: the one ending in Jf shows the growth it gives, and the one
     * ending in Complete shows its state. mTask1, mTask2 and mTask3 hold the folding rows of the
     * three groups.
     */
    TextView value;
    TextView starttime;
    TextView endtime;
    RelativeLayout mTaskCompleteAccount;
    TextView mTaskWsgrxxJf;
    TextView mTaskWsgrxxComplete;
    RelativeLayout mTaskWsgrxx;
    TextView mTaskBdsjhJf;
    TextView mTaskBdsjhComplete;
    RelativeLayout mTaskBdsjh;
    TextView mTaskBddsfzhJf;
    TextView mTaskBddsfzhComplete;
    RelativeLayout mTaskBddsfzh;
    RelativeLayout mTaskConsumption;
    TextView mTaskShoppingJf;
    TextView mTaskShoppingComplete;
    RelativeLayout mTaskShopping;
    RelativeLayout mTaskMore;
    TextView mTaskSignJf;
    TextView mTaskSignComplete;
    RelativeLayout mTaskSign;
    TextView mTaskCommentJf;
    TextView mTaskCommentComplete;
    RelativeLayout mTaskComment;
    TextView mTaskShareJf;
    TextView mTaskBrowseJf;
    TextView mTaskShareComplete;
    TextView mTaskBrowseComplete;
    RelativeLayout mTaskShare;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout mTask1;
    LinearLayout mTask2;
    LinearLayout mTask3;
    /**
     * month, year and balance are the growth labels of the month_consume, year_consume and
     * recharge tasks, each beside its Complete state label.
     */
    TextView month;
    TextView monthComplete;
    TextView year;
    TextView yearComplete;
    TextView balance;
    TextView balanceComplete;

    private EnhanceMemberPost enhancePost = new EnhanceMemberPost(new AsyCallBack<EnhanceMemberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, EnhanceMemberPost.Info info) throws Exception {
            // An empty growth value shows "0", and an empty period bound leaves its label blank
            // rather than showing the prefix alone.
            value.setText(TextUtils.isEmpty(info.growth_value) ? "0" : info.growth_value);
            starttime.setText(TextUtils.isEmpty(info.start_time) ? "" : "统计周期：" + info.start_time);
            endtime.setText(TextUtils.isEmpty(info.end_time) ? "" : " 至 " + info.end_time);
            // bindTask reads task.integral straight away, so every key asked for here has to give
            // a task object.
            bindTask(info.task("perfect_info"), mTaskWsgrxxJf, mTaskWsgrxxComplete);
            bindTask(info.task("bind_phone"), mTaskBdsjhJf, mTaskBdsjhComplete);
            bindTask(info.task("bind_third"), mTaskBddsfzhJf, mTaskBddsfzhComplete);
            bindTask(info.task("shopping"), mTaskShoppingJf, mTaskShoppingComplete);
            bindTask(info.task("month_consume"), month, monthComplete);
            bindTask(info.task("year_consume"), year, yearComplete);
            bindTask(info.task("recharge"), balance, balanceComplete);
            bindTask(info.task("sign"), mTaskSignJf, mTaskSignComplete);
            bindTask(info.task("comment"), mTaskCommentJf, mTaskCommentComplete);
            bindTask(info.task("share"), mTaskShareJf, mTaskShareComplete);
            bindTask(info.task("browse"), mTaskBrowseJf, mTaskBrowseComplete);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops the pull-to-refresh animation after success or failure.
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_enhance_member);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("提升成长值");
        ChangeUtils.setViewBackground(findViewById(R.id.enhance_head));
        // Only pull to refresh is used; this screen has no further pages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                enhancePost.execute(context, false);
            }
        });
        enhancePost.execute();
    }

    /** Back from raising the growth value somewhere: it is asked again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        enhancePost.execute(context, false);
    }

    /**
     * Growth reads as "+" plus the task's integral, so 10 gives "+10成长值". A done task is marked
     * 已完成 in s99 and an open one 去完成 in s20. ChangeUtils.setTextColor is applied last, so any
     * colour it sets replaces s20.
     */
    private void bindTask(IntegralTaskPost.Task task, TextView growth, TextView complete) {
        growth.setText("+" + task.integral + "成长值");
        complete.setText(task.isDone() ? "已完成" : "去完成");
        complete.setTextColor(getResources().getColor(task.isDone() ? R.color.s99 : R.color.s20));
        if (!task.isDone()) {
            ChangeUtils.setTextColor(complete);
        }
    }

    private void fold(View rows) {
        // GONE rather than INVISIBLE, so a folded group takes no room.
        rows.setVisibility(rows.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onClick(View view) {
        // Header taps are handled before the fast-click check, so folding is never throttled, and
        // they return so they reach no navigation.
        switch (view.getId()) {
            case R.id.enhance_complete_account:
                fold(mTask1);
                return;
            case R.id.enhance_consumption:
                fold(mTask2);
                return;
            case R.id.enhance_more:
                fold(mTask3);
                return;
            default:
                break;
        }
        // Only navigation taps go through this check; a tap for which it returns false opens
        // nothing.
        if (!Utils.notFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.enhance_wsgrxx:
                startActivity(new Intent(context, PersonalInfoActivity.class));
                break;
            case R.id.enhance_bdsjh:
                startActivity(new Intent(context, SecurityActivity.class));
                break;
            case R.id.enhance_bddsfzh:
                startActivity(new Intent(context, AccountAssociationActivity.class));
                break;
            case R.id.enhance_shopping:
            case R.id.enhance_month_complete:
            case R.id.enhance_year_complete:
            case R.id.enhance_browse_complete:
                // Goods are bought and browsed from the home tab.
                EventBus.getDefault().post(new MainItem(0));
                // MainItem(0) is posted first. MainActivity is then started with CLEAR_TOP and
                // SINGLE_TOP, so an instance already in the task is brought forward and the
                // screens above it, this one included, are closed instead of a new instance being
                // created.
                startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case R.id.enhance_balance_complete:
                startActivity(new Intent(context, RechargeActivity.class));
                break;
            case R.id.enhance_sign:
                startActivity(new Intent(context, IntegralActivity.class));
                break;
            case R.id.enhance_comment:
            case R.id.enhance_comment_complete:
                startActivity(new Intent(context, MyEvaluateActivity.class));
                break;
            case R.id.enhance_share_complete:
                startActivity(new Intent(context, InvitationActivity.class));
                break;
            default:
                break;
        }
    }
}
