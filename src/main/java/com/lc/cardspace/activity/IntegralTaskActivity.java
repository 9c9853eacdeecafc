/*
 * Shows the member's avatar and the state of eight points tasks. All eight are loaded by one
 * IntegralTaskPost, which runs again on pull-down and each time the screen comes back. Each task's
 * row gets its points and its done or to-do label through bindTask. Taps arrive at onClick: the
 * three group headers fold or unfold their rows at once, while every other id first passes a
 * fast-click check and then opens the screen where that task is done.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.IntegralTaskPost;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分任务: the tasks that give points (IntegralTaskPost), in three groups that fold on a tap
 * (完善账户, 消费任务, 更多任务); each shows the points it gives and 去完成 or 已完成, and a tap leads to
 * where it is done (personal info, account security, account links, shopping, sign-in, orders to
 * review, invitation). The views are bound by IntegralTaskActivity_ViewBinding.
 */
public class IntegralTaskActivity extends BaseActivity {

    TextView mTitleName;
    ImageView headPic;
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
    /**
     * Row containers of the three groups, toggled by fold(). task1 to task3 are the matching
     * arrows.
     */
    LinearLayout mTask1;
    LinearLayout mTask2;
    LinearLayout mTask3;
    View task1;
    View task2;
    View task3;

    private IntegralTaskPost taskPost = new IntegralTaskPost(new AsyCallBack<IntegralTaskPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, IntegralTaskPost.Info info) throws Exception {
            GlideLoader.getInstance().get(context, info.avatar, headPic, R.mipmap.my_default_big);
            // Each task is looked up in the response by its key. The key and the pair of views
            // passed with it tie a server task to its row on screen.
            bindTask(info.task("perfect_info"), mTaskWsgrxxJf, mTaskWsgrxxComplete);
            bindTask(info.task("bind_phone"), mTaskBdsjhJf, mTaskBdsjhComplete);
            bindTask(info.task("bind_third"), mTaskBddsfzhJf, mTaskBddsfzhComplete);
            bindTask(info.task("shopping"), mTaskShoppingJf, mTaskShoppingComplete);
            bindTask(info.task("sign"), mTaskSignJf, mTaskSignComplete);
            bindTask(info.task("comment"), mTaskCommentJf, mTaskCommentComplete);
            bindTask(info.task("share"), mTaskShareJf, mTaskShareComplete);
            bindTask(info.task("browse"), mTaskBrowseJf, mTaskBrowseComplete);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // The pull-down spinner stops whether the request succeeded or failed.
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_integral_task);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("积分任务");
        ChangeUtils.setViewBackground(findViewById(R.id.task_head));
        // Only pull-down refresh is used, since the task list has no pages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                taskPost.execute(context, false);
            }
        });
        // The first load uses the no-argument execute, unlike the refreshes, which pass context
        // and false.
        taskPost.execute();
    }

    /** Back from doing a task: its state is asked again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        taskPost.execute(context, false);
    }

    private void bindTask(IntegralTaskPost.Task task, TextView jf, TextView complete) {
        // For example, integral 10 shows as "+10积分".
        jf.setText("+" + task.integral + "积分");
        complete.setText(task.isDone() ? "已完成" : "去完成");
        // Done tasks take colour s99. Open tasks take s20 and are then recoloured by ChangeUtils
        // below.
        complete.setTextColor(getResources().getColor(task.isDone() ? R.color.s99 : R.color.s20));
        if (!task.isDone()) {
            ChangeUtils.setTextColor(complete);
        }
    }

    /** A group's rows fold away or come back; its arrow points the way they went. */
    private void fold(View rows, View arrow) {
        // Rows count as open only when VISIBLE. INVISIBLE or GONE rows are opened, and visible
        // ones are folded to GONE.
        boolean open = rows.getVisibility() != View.VISIBLE;
        rows.setVisibility(open ? View.VISIBLE : View.GONE);
        // The arrow image is swapped only when the view really is an ImageView, so any other view
        // is left as it is.
        if (arrow instanceof ImageView) {
            ((ImageView) arrow).setImageResource(open ? R.mipmap.icon_up : R.mipmap.icon_down);
        }
    }

    public void onClick(View view) {
        // Group headers are handled first and return before the fast-click check, so a group can
        // be toggled quickly several times.
        switch (view.getId()) {
            case R.id.task_complete_account:
                fold(mTask1, task1);
                return;
            case R.id.task_consumption:
                fold(mTask2, task2);
                return;
            case R.id.task_more:
                fold(mTask3, task3);
                return;
            default:
                break;
        }
        // Every navigation tap passes through notFastClick, and a rejected tap does nothing.
        if (!Utils.notFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.task_headpic:
            // The head picture and the personal-info task open the same screen.
            case R.id.task_wsgrxx:
                startActivity(new Intent(context, PersonalInfoActivity.class));
                break;
            case R.id.task_bdsjh:
                startActivity(new Intent(context, SecurityActivity.class));
                break;
            case R.id.task_bddsfzh:
                startActivity(new Intent(context, AccountAssociationActivity.class));
                break;
            case R.id.task_shopping:
            case R.id.task_browse:
                // Goods are bought and browsed from the home tab.
                EventBus.getDefault().post(new MainItem(0));
                // CLEAR_TOP with SINGLE_TOP returns to a MainActivity already in the task and
                // closes the screens above it, instead of stacking a new one. The MainItem(0)
                // event is posted just before this.
                startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case R.id.task_sign:
                // Back to the points centre where this screen was opened from, if it still is open.
                startActivity(new Intent(context, IntegralActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            case R.id.task_comment:
                startActivity(new Intent(context, MyEvaluateActivity.class));
                break;
            case R.id.task_share:
                startActivity(new Intent(context, InvitationActivity.class));
                break;
            default:
                break;
        }
    }
}
