/*
 * Lists stores from ShopLianMingList.ReceivenotBean entries. Each row shows a logo, name, address,
 * distance in km and a fixed caption, and a header title appears only on the first row. The tvCard
 * view passes the row's store id to the callback set through setClick. Tapping anywhere else on
 * the row opens ShopDetailsNewActivity for that store. setClick must be called before a card can
 * be tapped, because the listener calls the callback directly.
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

public class DownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public void setClick(click click) {
        this.click = click;
    }

    /**
     * Callback that receives the tapped store's id as a string. The interface shares the lowercase
     * name click with the field and the method that use it.
     */
    public interface click {
        public void click(String ShopId);
    }

    private click click;

    public DownAdapter(Context context, List<ShopLianMingList.ReceivenotBean> list) {
        this.context = context;
        this.list = list;
    }

    List<ShopLianMingList.ReceivenotBean> list;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_list_down, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only position 0 shows the title. The else branch is needed because a recycled holder
        // that once sat at position 0 would otherwise keep the title visible.
        if (position == 0) {
            ((ViewHolder) holder).tvTitle.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).tvTitle.setVisibility(View.GONE);
        }
        Glide.with(context).load(list.get(position).getLogo()).into(((ViewHolder) holder).ivShop);
        ((ViewHolder) holder).tvName.setText(list.get(position).getStore_name());
        ((ViewHolder) holder).tvTime.setText("领取会员 有优惠");
        ((ViewHolder) holder).tvAddress.setText(list.get(position).getAddress());
        ((ViewHolder) holder).tvDistance.setText(list.get(position).getDistance() + "km");
        ((ViewHolder) holder).tvCard.setOnClickListener(new View.OnClickListener() {
            // Uses the position captured at this bind. It stays correct only while the list is
            // unchanged, or while rows are rebound after a change.
            @Override
            public void onClick(View v) {
                // Appending an empty string turns the store id into a string whatever its type.
                // The detail-screen extra is built the same way.
                click.click(list.get(position).getStore_id() + "");
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ShopDetailsNewActivity.class)
                        .putExtra("store_id", list.get(position).getStore_id() + ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Static nested class that caches the row's seven views once with findViewById. tvTitle is the
     * header that only the first row shows.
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
