/*
 * Shows the lottery page and runs draws. homePost loads the page: on success it stores homeInfo
 * and rebuilds the list as one HeaderAdapter followed by the winners. The header's button calls
 * draw, which checks homeInfo, fast taps and the draws left, then runs resultPost after login. The
 * result answer sets wonPrizeId, redraws the header, opens the prize dialog, posts a LotteryEvent
 * and reloads the page. homeInfo, wonPrizeId and headerAdapter are shared by these steps.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.LotteryHomePost;
import com.lc.cardspace.conn.LotteryResultPost;
import com.lc.cardspace.deleadapter.LotteryRecordViewHolder;
import com.lc.cardspace.dialog.LetteryGoodDialog;
import com.lc.cardspace.dialog.LotteryCouponDialog;
import com.lc.cardspace.eventbus.LotteryEvent;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 抽奖: the current activity's prizes, what one draw costs and how many draws are left, and the
 * winners (LotteryRecordViewHolder). A draw (once logged in) marks the prize won and opens its
 * dialog: a goods prize, which comes with its prize order, LetteryGoodDialog to give the delivery
 * address; any other prize LotteryCouponDialog. The page then reloads and a LotteryEvent tells
 * 我的抽奖. The title's right button opens 我的抽奖.
 */
public class LotteryActivity extends BaseActivity {

    /**
     * Null until the first successful load; draw returns early and the header shows nothing while
     * it is null.
     */
    private LotteryHomePost.Info homeInfo;
    /**
     * The prize of the last draw, marked in the grid.
     */
    private String wonPrizeId;
    /**
     * Replaced on every reload so a draw result redraws the header currently shown.
     */
    private HeaderAdapter headerAdapter;

    private LotteryHomePost homePost = new LotteryHomePost(new AsyCallBack<LotteryHomePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LotteryHomePost.Info info) throws Exception {
            // A non-zero code shows the message and keeps the page already on screen.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            homeInfo = info;
            if (!TextUtils.isEmpty(info.title)) {
                setTitleName(info.title);
            }
            // Clearing first keeps a reload after a draw from stacking a second header and winners
            // list.
            clearAdapter();
            addList(headerAdapter = new HeaderAdapter());
            addList(new LotteryRecordViewHolder(context, info.recordList));
        }
    });

    private LotteryResultPost resultPost = new LotteryResultPost(new AsyCallBack<LotteryResultPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LotteryResultPost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            LotteryHomePost.Prize prize = prize(info);
            // Kept across the reload below, so the rebuilt header still marks the prize just won.
            wonPrizeId = prize.id;
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
            // A non-empty order_id means a goods prize that needs a delivery address.
            if (!TextUtils.isEmpty(info.order_id)) {
                new LetteryGoodDialog(context, info, prize).show();
            } else {
                new LotteryCouponDialog(context, info, prize).show();
            }
            EventBus.getDefault().post(new LotteryEvent());
            // Reloaded so the draws left and the winners list show the draw just made.
            homePost.execute(context, false);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_lottery);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("幸运抽奖");
        setRightName("我的抽奖");
        initRecyclerview((RecyclerView) findViewById(R.id.lottery_rec));
        homePost.execute(context);
    }

    @Override
    public void onRightClick(View view) {
        startVerifyActivity(MyLuckDrawActivity.class);
    }

    private void draw() {
        // Taps come in before the page loads, or too soon after the previous tap, are ignored.
        if (homeInfo == null || !Utils.notFastClick()) {
            return;
        }
        // No draw is sent once the count is 0 or below.
        if (homeInfo.number <= 0) {
            ToastUtils.showShort("抽奖次数已用完");
            return;
        }
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                // The token from login is set on the request before it runs, since login may
                // happen just now.
                resultPost.refreshToken(token);
                resultPost.activity_id = homeInfo.activity_id;
                resultPost.execute(context);
            }
        }, 200);
    }

    /**
     * The prize of the page with the id drawn, or else one made from the draw's answer.
     */
    private LotteryHomePost.Prize prize(LotteryResultPost.Info info) {
        // Matches by id and skips prizes with a null id; the first match wins.
        for (LotteryHomePost.Prize prize : homeInfo.list) {
            if (prize.id != null && prize.id.equals(info.prize_id)) {
                return prize;
            }
        }
        // Built from the draw's own fields, with no image, so the dialog still has a prize when
        // the page list does not hold the id.
        LotteryHomePost.Prize prize = new LotteryHomePost.Prize();
        prize.id = info.prize_id;
        prize.prize_title = info.prize_title;
        prize.prize_type = info.prize_type;
        prize.file = "";
        return prize;
    }

    /**
     * The prizes three a row, the cost of a draw and the draws left, the draw button and the
     * winners' title.
     */
    private class HeaderAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // A new helper on each call is fine here, because the adapter is recreated on every
            // reload.
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_lottery_header, parent, false);
            ChangeUtils.setViewBackground(view.findViewById(R.id.lottery_draw));
            view.findViewById(R.id.lottery_draw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    draw();
                }
            });
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.lottery_info)).setText("每次抽奖消耗" + homeInfo.integral + "积分，剩余" + homeInfo.number + "次");
            GridLayout grid = view.findViewById(R.id.lottery_prizes);
            // Cleared first so a rebind after a draw does not add a second set of cells.
            grid.removeAllViews();
            // Splits the screen width, less 30dp, into three cells. At 1080px wide, if dp2px gives
            // 90px for 30dp, each cell is 330px. The 1px margins on both sides then leave 328px.
            int width = (getResources().getDisplayMetrics().widthPixels - Utils.dp2px(context, 30)) / 3;
            int image = Utils.dp2px(context, 60);
            for (LotteryHomePost.Prize prize : homeInfo.list) {
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                // Padding is a sixth of the 60dp image, so 10dp above and below.
                cell.setPadding(0, image / 6, 0, image / 6);
                // Recomputed on each bind, so notifyDataSetChanged after a draw moves the orange
                // mark to the prize won.
                cell.setBackgroundColor(getResources().getColor(prize.id != null && prize.id.equals(wonPrizeId) ? R.color.orange : R.color.white));
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideLoader.getInstance().get(context, prize.file, imageView, R.mipmap.glide180_180);
                cell.addView(imageView, new LinearLayout.LayoutParams(image, image));
                TextView name = new TextView(context);
                name.setText(prize.prize_title);
                name.setTextSize(12);
                name.setSingleLine(true);
                name.setTextColor(getResources().getColor(R.color.s20));
                cell.addView(name);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = width - 2;
                params.setMargins(1, 1, 1, 1);
                grid.addView(cell, params);
            }
        }

        @Override
        public int getItemCount() {
            // Zero rows until homeInfo loads, so onBindViewHolder never reads a null homeInfo.
            return homeInfo == null ? 0 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }
    }
}
