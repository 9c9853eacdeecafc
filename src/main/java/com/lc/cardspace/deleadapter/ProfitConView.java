/*
 * Binds one ProfitConItem into item_profit_con. onBindViewHolder reads every field from the item
 * given to the constructor, loads the avatar and good image through GlideLoader, and writes the
 * texts with "0.00" in place of missing amounts. The row count is fixed at one, so each record
 * needs its own adapter.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.ProfitConItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.CircleImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Single-row profit record: the fan who bought (avatar and nickname), when, the good bought with
 * the order amount, and the profit it brought.
 */
public class ProfitConView extends DelegateAdapter.Adapter<ProfitConView.ViewHolder> {
    /**
     * Used for inflating the row and as the image loader's context.
     */
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference and read again on every bind.
     */
    private ProfitConItem item;

    public ProfitConView(Context context, ProfitConItem item) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_profit_con, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty avatar shows the default head picture.
        if (TextUtils.isEmpty(item.avatar)) {
            // Set directly, so an empty URL never reaches the loader. This also replaces a picture
            // left on a recycled holder.
            holder.avatar.setImageResource(R.mipmap.my_default_big);
        } else {
            // The default head is passed to the loader as well.
            GlideLoader.getInstance().get(context, item.avatar, holder.avatar, R.mipmap.my_default_big);
        }
        holder.nickname.setText(item.nickname);
        holder.time.setText(item.underOrder_time);
        // Unlike the avatar, an empty file is handed to the loader as it is, with glide180_180
        // passed along.
        GlideLoader.getInstance().get(context, item.file, holder.image, R.mipmap.glide180_180);
        holder.title.setText(item.goods_name);
        // The price is not reformatted, so "12.5" stays "12.5". An empty price shows "订单金额:
        // ¥0.00".
        holder.price.setText("订单金额: ¥" + (TextUtils.isEmpty(item.price) ? "0.00" : item.price));
        // "5.00" shows as "+5.00".
        holder.money.setText("+" + (TextUtils.isEmpty(item.money) ? "0.00" : item.money));
        // Applied after the text is set, on every bind.
        ChangeUtils.setTextColor(holder.money);
    }

    @Override
    public int getItemCount() {
        // One record per adapter, so always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed row type. It must stay distinct from other layouts' types in the same pool.
        return 3;
    }

    /**
     * The casts need profit_con_avatar to be a CircleImageView and profit_con_iv an ImageView in
     * the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView nickname;
        TextView time;
        ImageView image;
        TextView title;
        TextView price;
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.profit_con_avatar);
            nickname = (TextView) itemView.findViewById(R.id.profit_con_nickname);
            time = (TextView) itemView.findViewById(R.id.profit_con_time);
            image = (ImageView) itemView.findViewById(R.id.profit_con_iv);
            title = (TextView) itemView.findViewById(R.id.profit_con_title);
            price = (TextView) itemView.findViewById(R.id.profit_con_price);
            money = (TextView) itemView.findViewById(R.id.profit_con_money);
        }
    }
}
