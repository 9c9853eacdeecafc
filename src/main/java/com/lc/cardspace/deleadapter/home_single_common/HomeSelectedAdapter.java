/*
 * Supplies one row with a vertical HomeSelectedListAdapter list of ThemeBean items and a "more"
 * link to the search results. Each bind rebuilds the inner adapter over the shared list. It also
 * registers a callback that flips the tapped item's clickType and redraws the whole inner list.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeSelectedAdapter extends DelegateAdapter.Adapter<HomeSelectedAdapter.ViewHolder> {
    private List<ThemeBean> list;
    private Context mContext;
    private final LinearLayoutHelper helper;
    /**
     * Replaced on every bind; the click callback reads this field, so it always refreshes the
     * latest inner adapter.
     */
    private HomeSelectedListAdapter selectedListAdapter;

    public HomeSelectedAdapter(Context mContext, List<ThemeBean> list) {
        this.list = list;
        this.mContext = mContext;
        helper = new LinearLayoutHelper();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HomeSelectedAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_selected_layout, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSelectedAdapter.ViewHolder holder, final int i) {
        // Vertical list, unlike the horizontal one in HomeDiscountAdapter.
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        selectedListAdapter = new HomeSelectedListAdapter(mContext, list);
        holder.recyclerview.setAdapter(selectedListAdapter);

        ChangeUtils.setTextColor(holder.moreTv);
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same search screen as the discount row, but with is_popularity 1 in place of
                // is_vip.
                mContext.startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("status", 0).putExtra("is_popularity", 1).putExtra("active_goods", true));
            }
        });
        // Toggle rule: type "1" sets clickType "2", and any other value, "2" included, sets "1".
        // The value written depends on the type the inner adapter passes, not on the item's stored
        // value. type must be non-null, since equals is called on it.
        selectedListAdapter.setClick(new HomeSelectedListAdapter.click() {
            @Override
            public void click(int pos, String type) {
                if (type.equals("1")) {
                    list.get(pos).setClickType("2");
                } else {
                    list.get(pos).setClickType("1");
                }

                // Redraws every inner row, not only the one tapped.
                selectedListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row; the items are rows of the inner list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 11 marks this row among the page's delegates.
        return 11;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //垂直列表
        @BindView(R.id.home_selected_recycle_rview)
        RecyclerView recyclerview;
        //更多
        @BindView(R.id.home_selected_more)
        LinearLayout more;
        //更多
        @BindView(R.id.home_selected_more_tv)
        TextView moreTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
