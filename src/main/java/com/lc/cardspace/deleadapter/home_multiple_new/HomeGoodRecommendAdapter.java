/*
 * Supplies one vlayout row that shows popularity entries in a horizontal nested list, with three
 * decorative views styled on each bind. The nested list's layout manager is created once and
 * reused. The inner adapter is built in the constructor and replaced by setData, whose
 * notifyDataSetChanged triggers a rebind that attaches the new adapter. The list is held by
 * reference, so it is the caller's own object.
 */
package com.lc.cardspace.deleadapter.home_multiple_new;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.HomeDataBean;
import com.lc.cardspace.utils.ChangeUtils;

import java.util.List;

public class HomeGoodRecommendAdapter extends DelegateAdapter.Adapter<HomeGoodRecommendAdapter.ViewHolder> {

    private   List<HomeDataBean.DataBean.PopularityBean> mPopularList;

    /**
     * Swaps this adapter's list and rebinds its single row. The inner horizontal adapter is
     * rebuilt with the new list here.
     */
    public void setData(   List<HomeDataBean.DataBean.PopularityBean> popularList){
        this.mPopularList=popularList;
        // A new inner adapter is needed here because onBindViewHolder attaches whatever this field
        // holds. Keeping the old instance would leave the row showing the previous list.
        adapter = new GoodRecommendHorizontalAdapter(mContext, this.mPopularList);
        notifyDataSetChanged();

    }
    private Context mContext;

    private final LinearLayoutHelper linearLayoutHelper;

    private GoodRecommendHorizontalAdapter adapter;
    /**
     * One LinearLayoutManager is shared across binds. This only works because the adapter has a
     * single row, since RecyclerView throws when a LayoutManager is already attached to another
     * RecyclerView.
     */
    private final LinearLayoutManager linearLayoutManager;

    public HomeGoodRecommendAdapter(
            final Context mContext,
            List<HomeDataBean.DataBean.PopularityBean> mPopularList) {
        this.mContext = mContext;
        this.linearLayoutHelper = new LinearLayoutHelper();
        this.mPopularList = mPopularList;
        linearLayoutManager = new LinearLayoutManager(this.mContext, RecyclerView.HORIZONTAL,false);
        // Asks the nested list to prefetch 5 items when the row is about to appear, so the first
        // visible entries are ready sooner.
        linearLayoutManager.setInitialPrefetchItemCount(5);

        adapter = new GoodRecommendHorizontalAdapter(mContext, this.mPopularList);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_recommend_adapter_layout,
                parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChangeUtils.setViewBackground(holder.view0);
        ChangeUtils.setViewBackground(holder.view1);
        ChangeUtils.setViewBackground(holder.view2);

        // This reattaches the shared manager and the current inner adapter. After setData, this is
        // where the new adapter takes effect.
        holder.recyclerview.setLayoutManager(linearLayoutManager);
        holder.recyclerview.setAdapter(adapter);
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter always contributes exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 9, which differs from the 2 and 5 used by the sibling adapters
        // here.
        return 9;
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.view0)
        View view0;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;

        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        @BindView(R.id.rl)
        RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);


        }
    }
}
