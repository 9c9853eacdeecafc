/*
 * Shows a single distribution row on the 我的 page: the level title, which appears only when state
 * is 1, and three tappable areas for level, fans and earnings. Each tap's Intent is built at bind
 * time and handed to Open. Open drops rapid repeat taps, runs the login check and starts the
 * Intent only from the login callback. state and info are public and read only during bind, so a
 * caller that changes them must notify the adapter to see the change.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.DistributionMyLevelActivity;
import com.lc.cardspace.activity.FansActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.ProfitRecoverdActivity;
import com.lc.cardspace.entity.MineModle;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 我的 page, 我的分销 section of a distributor: the distribution level, and entries for the level,
 * the fans and the earnings record of the distributor (MineModle.Distribution). Every tap goes
 * through the login check.
 */
public class MineDistribuAdapter extends DelegateAdapter.Adapter<MineDistribuAdapter.ViewHolder> {

    /**
     * Only 1 shows the level title; any other value leaves the level text blank.
     */
    public int state;
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * May be null or have null data; onBindViewHolder then falls back to empty strings.
     */
    public MineModle info;

    public MineDistribuAdapter(Context context, int value, MineModle info) {
        this.context = context;
        this.state = value;
        this.info = info;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_mine_distribu, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null-safe chain: a missing info, data or distribution all yield null here, and the lines
        // below then use empty strings instead.
        final MineModle.Distribution distribution = info != null && info.data != null ? info.data.distribution : null;
        // Example: level_title null gives "", so the TextView never shows the text "null".
        String level = distribution == null || distribution.level_title == null ? "" : distribution.level_title;
        // Text is set in both cases so a recycled holder never keeps an earlier title.
        holder.level.setText(state == 1 ? level : "");
        ChangeUtils.setTextColor(holder.level);
        // The intents are built during bind, so they carry the distribution_id present at that
        // moment; a later change to info needs a rebind.
        holder.levelLayout.setOnClickListener(new Open(new Intent(context, DistributionMyLevelActivity.class)));
        holder.fans.setOnClickListener(new Open(new Intent(context, FansActivity.class)));
        // "0" is the earnings record with its month picker, order "2" its first tab.
        holder.profit.setOnClickListener(new Open(new Intent(context, ProfitRecoverdActivity.class)
                .putExtra("status", "0").putExtra("order", "2")
                .putExtra("id", distribution == null ? "" : distribution.distribution_id)));
    }

    /**
     * Starts the intent once the user is logged in.
     */
    private class Open implements View.OnClickListener {
        /**
         * Fixed at construction, so every tap on the same view starts the same Intent.
         */
        private final Intent intent;

        Open(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void onClick(View v) {
            // notFastClick returns false for a tap that follows too quickly, and that tap is
            // ignored.
            if (!Utils.notFastClick()) {
                return;
            }
            // The Intent is started only inside the callback, so nothing opens unless the login
            // check calls login.
            LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String token) {
                    context.startActivity(intent);
                }
            }, 200);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever info holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row reports view type 4.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView level;
        View levelLayout;
        View fans;
        View profit;

        public ViewHolder(View itemView) {
            super(itemView);
            level = itemView.findViewById(R.id.mine_distribu_level);
            levelLayout = itemView.findViewById(R.id.mine_distribu_level_layout);
            fans = itemView.findViewById(R.id.mine_distribu_fans);
            profit = itemView.findViewById(R.id.mine_distribu_profit);
        }
    }
}
