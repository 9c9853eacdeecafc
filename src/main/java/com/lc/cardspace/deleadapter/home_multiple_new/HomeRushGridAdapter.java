/*
 * Supplies one row to a vlayout DelegateAdapter: a single item inflated from the rush grid layout
 * and placed by a LinearLayoutHelper. When each holder is created, Butter Knife binds its title,
 * timer view, label, description and two images.
 */
package com.lc.cardspace.deleadapter.home_multiple_new;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.view.timer.HomeRushTimerView;

public class HomeRushGridAdapter extends DelegateAdapter.Adapter<HomeRushGridAdapter.RushGridViewHolder> {


    private Context mContext;
    /**
     * Created once in the constructor and returned by every onCreateLayoutHelper call, so the
     * delegate adapter always sees the same helper instance.
     */
    private final LinearLayoutHelper linearLayoutHelper;


    public HomeRushGridAdapter(Context mContext) {
        this.mContext = mContext;
        linearLayoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public RushGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rush_grid_recycler_item_layout, parent, false);
        return new RushGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RushGridViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at one, so exactly one item is created and bound whatever data exists elsewhere.
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    class RushGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rushview)
        HomeRushTimerView rushview;
        @BindView(R.id.iv_label)
        ImageView ivLabel;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.iv_two)
        ImageView ivTwo;

        public RushGridViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. It must run before any of those fields is
            // read.
            ButterKnife.bind(this, itemView);
        }

    }

}
