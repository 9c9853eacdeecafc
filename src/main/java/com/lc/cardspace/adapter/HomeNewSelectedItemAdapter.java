/*
 * Shows ShopItem1 titles in a RecyclerView, where type chooses between the full list and only its
 * first entry. Rows are inflated from item_home_selected_list_item_layout, and both creation and
 * binding use HomeSelectedItemAdapter's ViewHolder.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.ShopItem1;

import java.util.List;

public class HomeNewSelectedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShopItem1> list;
    private Context context;
    private int type;
    /**
     * Changing type redraws every row, because getItemCount depends on it.
     */
    public void setType(int type){
        this.type=type;
        notifyDataSetChanged();
    }
    public HomeNewSelectedItemAdapter(Context context, List<ShopItem1> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_selected_list_item_layout, null);
        return new HomeSelectedItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With type 1 and an empty list the count is still 1, and this check leaves that row's
        // title unset instead of reading a missing item.
        if (list.size() > 0) {
            HomeSelectedItemAdapter.ViewHolder viewHolder = (HomeSelectedItemAdapter.ViewHolder) holder;
            viewHolder.tvTitle.setText(list.get(position).title);
        }
    }

    @Override
    public int getItemCount() {
        // Type 1 shows one row, so a list of 5 shows only its first title. Any other type,
        // including the default 0, shows the whole list.
        if (type==1){
            return 1;
        }else {
            return list.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
