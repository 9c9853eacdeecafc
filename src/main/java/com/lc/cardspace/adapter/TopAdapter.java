/*
 * Lists stores in a plain RecyclerView. Each row has a logo, name, time, address, distance and a
 * card button, and a title shows above the first row only. Tapping the card button passes the
 * row's store id to the callback set through setClick. Tapping anywhere else on the row opens
 * ShopDetailsNewActivity for that store. Both listeners look up the entry by position at tap time,
 * so the list must still hold that index then.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.conn.ShopLianMingList;

import java.util.List;

public class TopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<ShopLianMingList.ReceiveBean> list;
    private click click;

    public void setClick(TopAdapter.click click) {
        this.click = click;
    }

    public interface click {
        void click(String id);
    }


    public TopAdapter(Context context, List<ShopLianMingList.ReceiveBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        View headerView;
        // Inflated with no parent, so the view comes back unattached and RecyclerView adds it.
        // Every view type gets this same layout.
        headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_list, null);
        viewHolder = new ViewHolder(headerView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are recycled, so the title's visibility is set both ways. Setting it only for row 0
        // would leave recycled rows still showing the title.
        if (position == 0) {
            ((ViewHolder) holder).tvTitle.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).tvTitle.setVisibility(View.GONE);
        }
        // Row fields come straight from the entry at this position. The distance gets "km"
        // appended directly, so 1.5 shows as "1.5km".
        Glide.with(context).load(list.get(position).getLogo()).into(((ViewHolder) holder).ivShop);
        ((ViewHolder) holder).tvName.setText(list.get(position).getStore_name());
        ((ViewHolder) holder).tvTime.setText(list.get(position).getCollection_time());
        ((ViewHolder) holder).tvAddress.setText(list.get(position).getAddress());
        ((ViewHolder) holder).tvDistance.setText(list.get(position).getDistance() + "km");
        ((ViewHolder) holder).tvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setClick to have been called first, since the callback field is read at
                // tap time.
                click.click(list.get(position).getStore_id() + "");
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id travels as a string extra named store_id.
                context.startActivity(new Intent(context, ShopDetailsNewActivity.class).putExtra("store_id",list.get(position).getStore_id()+""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Static, and finds each view by id once when the row is created rather than on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivShop;
        TextView tvName;
        TextView tvTime;
        TextView tvAddress;
        TextView tvDistance;
        TextView tvCard;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title);
            ivShop = itemView.findViewById(R.id.icon_img);
            tvName = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDistance = itemView.findViewById(R.id.tv_dis);
            tvCard = itemView.findViewById(R.id.tv_getCard);
        }
    }

}
