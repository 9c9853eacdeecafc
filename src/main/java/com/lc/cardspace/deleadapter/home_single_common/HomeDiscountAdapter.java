/*
 * Supplies a single row holding a horizontal list of ThemeBean items and a "more" link. Each bind
 * installs a new horizontal layout manager and a new NewHomeDiscountListAdapter over the same
 * list. It then styles the link text and points the link at the search results screen.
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
import com.lc.cardspace.adapter.NewHomeDiscountListAdapter;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeDiscountAdapter extends DelegateAdapter.Adapter<HomeDiscountAdapter.ViewHolder> {

    private final LinearLayoutHelper helper;
    private Context context;
    private List<ThemeBean> list;
    /**
     * Overwritten on every bind, so it holds only the inner adapter from the latest bind.
     */
    private NewHomeDiscountListAdapter discountListAdapter;

    public HomeDiscountAdapter(Context context, List<ThemeBean> list) {
        this.context = context;
        this.list = list;
        helper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HomeDiscountAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_home_discount_layout, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDiscountAdapter.ViewHolder holder, int i) {
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The inner adapter receives this adapter's list reference, so both read the same entries.
        discountListAdapter = new NewHomeDiscountListAdapter(context, list);
        holder.recyclerview.setAdapter(discountListAdapter);

        ChangeUtils.setTextColor(holder.moreTv);
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search results with status 0, is_vip 1 and active_goods true;
                // HomeSelectedAdapter's link differs only by sending is_popularity instead of
                // is_vip.
                context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("status", 0).putExtra("is_vip", 1).putExtra("active_goods",true));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the list size; the items are rows of the inner list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 9 marks this row among the page's delegates.
        return 9;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //更多
        @BindView(R.id.home_discount_more_tv)
        TextView moreTv;
        //更多
        @BindView(R.id.home_discount_more)
        LinearLayout more;
        @BindView(R.id.home_discount_recycle_rview)
        RecyclerView recyclerview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
