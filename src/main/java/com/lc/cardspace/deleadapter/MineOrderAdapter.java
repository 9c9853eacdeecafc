/*
 * Draws one row holding an "all orders" link and a strip of equal-width cells, one per entry of
 * info.data.orderStat. The strip is rebuilt from scratch on every bind. Each cell loads its icon,
 * sets its title and shows a badge only when loginType is 1 and the parsed count is positive. Taps
 * on the link and on the cells pass the fast-click filter and go to the OnCustomListen given to
 * the constructor, with the cell index and its OrderStatData. With a null listener, taps do
 * nothing.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.MineModle;
import com.lc.cardspace.listener.OnCustomListen;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 page, 我的订单 section: "全部订单" and one entry per order state of the answer (icon,
 * title and, for a logged-in user, a badge with the count). Taps go to the listener: "全部订单"
 * with no payload, an entry as "订单选择" with its MineModle.OrderStatData.
 */
public class MineOrderAdapter extends DelegateAdapter.Adapter<MineOrderAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * 1 turns the count badges on; any other value hides them.
     */
    private int loginType;
    private MineModle info;
    private OnCustomListen listen;

    public MineOrderAdapter(Context context, int loginType, MineModle info, OnCustomListen listen) {
        this.context = context;
        this.loginType = loginType;
        this.info = info;
        this.listen = listen;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_mine_order, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions must hold: a too-fast tap or a missing listener drops the event.
                if (Utils.notFastClick() && listen != null) {
                    listen.setListen(0, "全部订单", null);
                }
            }
        });
        // Any missing link in the chain yields an empty list, so the strip is cleared and shows no
        // cells.
        List<MineModle.OrderStatData> stats = info != null && info.data != null && info.data.orderStat != null
                ? info.data.orderStat : new ArrayList<MineModle.OrderStatData>();
        // Cleared first because the holder can be rebound; without this, cells from earlier binds
        // would pile up beside the new ones.
        holder.stats.removeAllViews();
        for (int i = 0; i < stats.size(); i++) {
            // Final copies so each cell's listener reports its own position and entry, not the
            // loop's last values.
            final int index = i;
            final MineModle.OrderStatData stat = stats.get(i);
            View cell = LayoutInflater.from(context).inflate(R.layout.item_mine_order_stat, holder.stats, false);
            // Cells are inflated here rather than in onCreateViewHolder, so each one needs the
            // scaling pass on its own.
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) cell);
            ImageView image = cell.findViewById(R.id.item_mine_order_stat_image);
            TextView title = cell.findViewById(R.id.item_mine_order_stat_title);
            TextView count = cell.findViewById(R.id.item_mine_order_stat_count);
            GlideLoader.getInstance().get(context, stat.img, image);
            title.setText(stat.title);
            int number = number(stat.count);
            if (loginType == 1 && number > 0) {
                count.setVisibility(View.VISIBLE);
                // Example: "150" parses to 150 and shows "99+"; "5" shows "5"; "abc" gives 0 and
                // takes the else branch.
                count.setText(number > 99 ? "99+" : String.valueOf(number));
                ChangeUtils.setViewColor(count);
            } else {
                // Hidden when loginType is not 1 or the count is zero or negative; set explicitly
                // because cells are freshly inflated without a known state.
                count.setVisibility(View.GONE);
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.notFastClick() && listen != null) {
                        listen.setListen(index, "订单选择", stat);
                    }
                }
            });
            // Width 0 with weight 1 makes the cells share the row equally; four entries get a
            // quarter each.
            holder.stats.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Trims and parses the count. A null count throws NullPointerException and a non-numeric one
     * throws NumberFormatException; both are caught and give 0. Example: " 12 " gives 12, while
     * null or "" gives 0.
     */
    private static int number(String count) {
        try {
            return Integer.parseInt(count.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row; the number of states shows up as cells inside it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row reports view type 3.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView all;
        /**
         * Holds one cell per order state.
         */
        LinearLayout stats;

        public ViewHolder(View itemView) {
            super(itemView);
            all = itemView.findViewById(R.id.mine_order_all);
            stats = itemView.findViewById(R.id.mine_order_stats);
        }
    }
}
