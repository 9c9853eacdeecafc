/*
 * Shows a shop list as a single vlayout block that holds a nested vertical RecyclerView driven by
 * ShopSelectedListAdapter, plus a more link. A tap in the nested list flips that entry's clickType
 * between "1" and "2" and redraws the nested list. The more link opens SearchResultActivity. The
 * outer adapter reports one row, and the inner adapter receives the whole list.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.conn.ShopMainList;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ShopListAdapter extends DelegateAdapter.Adapter<ShopListAdapter.ViewHolder> {

    private final LinearLayoutHelper helper;

    private Context mContext;
    private List<ShopMainList.StoreListBean.DataBean> list;
    /**
     * Replaced on every bind. The nested click handler reads this field, so it always refreshes
     * the most recently created inner adapter.
     */
    private ShopSelectedListAdapter selectedListAdapter;


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }


    public ShopListAdapter( Context mContext, List<ShopMainList.StoreListBean.DataBean> list) {
        this.list = list;
        this.mContext = mContext;
        this.helper = new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
     View root = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_selected_layout, parent, false));

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // ll_more is hidden on every bind. Only the home_selected_more container gets a click
        // handler.
        holder.moreNew.setVisibility(View.GONE);

        // Each bind sets a fresh vertical LinearLayoutManager on the inner list.
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // With an empty list, no inner adapter or toggle handler is set in this bind.
        if (list.size() > 0) {
            selectedListAdapter = new ShopSelectedListAdapter(mContext, list);
            holder.recyclerview.setAdapter(selectedListAdapter);
            // Turns off nested scrolling for the inner list, leaving scroll gestures to the outer
            // list.
            holder.recyclerview.setNestedScrollingEnabled(false);
        selectedListAdapter.setClick(new ShopSelectedListAdapter.click() {
            @Override
            public void click(int postion, String t) {
                // t "1" sets the entry to "2", and any other t, including "2", sets it to "1". The
                // entry is looked up in this adapter's list, the same reference the inner adapter
                // was given.
                if (t.equals("1")){
                    list.get(postion).setClickType("2");
                }else {
                    list.get(postion).setClickType("1");
                }
                // Redraws every inner row so the changed clickType becomes visible.
                selectedListAdapter.notifyDataSetChanged();
            }
        });
        }
        ChangeUtils.setTextColor(holder.moreTv);
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SearchResultActivity with status 0, is_popularity 1 and active_goods true.
                // None of these values depend on the list.
                mContext.startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("status",0).putExtra("is_popularity",1).putExtra("active_goods",true));

            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row. The whole list is shown inside it, so the list size never changes this
        // count.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type shared by every row. onCreateViewHolder ignores viewType.
        return 11;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_selected_recycle_rview)
        RecyclerView recyclerview;
        @BindView(R.id.home_selected_more)
        LinearLayout more;
        @BindView(R.id.ll_more)
        LinearLayout moreNew;
        @BindView(R.id.home_selected_more_tv)
        TextView moreTv;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
