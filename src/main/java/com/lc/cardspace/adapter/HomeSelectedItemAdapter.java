package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.ShopItem1;

import java.util.ArrayList;
import java.util.List;

/**
 * The offer lines of one store card (home selected stores, store lists, store search results):
 * one title per offer. HomeNewSelectedItemAdapter shows its rows with this ViewHolder too.
 */
public class HomeSelectedItemAdapter extends RecyclerView.Adapter<HomeSelectedItemAdapter.ViewHolder> {
    private Context context;
    private List<ShopItem1> list;

    /**
     * The offers are copied: the store cards refill one shared list for every card they bind, so
     * keeping it would show the last card's offers in every card.
     */
    public HomeSelectedItemAdapter(Context context, List<ShopItem1> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<ShopItem1>() : new ArrayList<>(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_selected_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).title);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The row holder HomeNewSelectedItemAdapter already has (the offer title); this adapter and
     * HomeNewSelectedItemAdapter create rows of this name.
     */
    public static class ViewHolder extends HomeNewSelectedItemAdapter.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
