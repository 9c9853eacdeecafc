/*
 * Shows the payment ways in list as rows of a vlayout DelegateAdapter. Each bind picks an icon
 * source from the item's type and file, and draws the choose mark from isChoose. With an OnType, a
 * tap on an unchosen row clears every isChoose flag, sets the tapped one, rebinds all rows and
 * then reports the item. The isChoose flags on the caller's items are the state shared between
 * this adapter and the checkout.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.RechargeTypeItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The ways to pay at the checkout, one row each: icon, name and a choose mark on the chosen way.
 * Built without an OnType the list is fixed (the free package's single points payment); with one,
 * tapping a row chooses that way alone and reports it.
 */
public class RechargetypeAdapter extends DelegateAdapter.Adapter<RechargetypeAdapter.ViewHolder> {

    /**
     * Receives the newly chosen way, called only after the flags are updated and the rows are
     * redrawn.
     */
    public interface OnType {
        void type(RechargeTypeItem type);
    }

    private Context context;
    private LayoutHelper layoutHelper;
    private List<RechargeTypeItem> list;
    private OnType onType;

    public RechargetypeAdapter(Context context, List<RechargeTypeItem> list) {
        // Passing null for onType makes every tap a no-op, so the shown choice can't change.
        this(context, list, null);
    }

    public RechargetypeAdapter(Context context, List<RechargeTypeItem> list, OnType onType) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.list = list;
        this.onType = onType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_recharge_type, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RechargeTypeItem item = list.get(position);
        holder.name.setText(item.name);
        // The points payment made for a free package has file "1" instead of an icon address.
        if ("jifen".equals(item.type) || "1".equals(item.file)) {
            holder.icon.setImageResource(R.mipmap.jifen);
        } else if ("balance".equals(item.type)) {
            // Only balance rows pass R.mipmap.zhanghuyue as the extra image argument to
            // GlideLoader; other remote icons get none.
            GlideLoader.getInstance().get(context, item.file, holder.icon, R.mipmap.zhanghuyue);
        } else {
            GlideLoader.getInstance().get(context, item.file, holder.icon);
        }
        if (item.isChoose) {
            // The chosen mark is tinted by ChangeUtils. The unchosen branch resets the image and
            // calls setImageColorNull, so a reused row doesn't keep the tint.
            holder.choose.setImageResource(R.mipmap.syt_choose);
            ChangeUtils.setImageColor(holder.choose);
        } else {
            holder.choose.setImageResource(R.mipmap.syt_nochoose);
            ChangeUtils.setImageColorNull(holder.choose);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the way that is already chosen does nothing, so onType never hears the
                // same choice twice in a row.
                if (onType == null || item.isChoose) {
                    return;
                }
                for (RechargeTypeItem other : list) {
                    other.isChoose = false;
                }
                item.isChoose = true;
                // The redraw happens before the callback, so the checkout code already sees
                // exactly one item with isChoose set.
                notifyDataSetChanged();
                onType.type(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 1.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        ImageView choose;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.recharge_type_iv);
            name = (TextView) itemView.findViewById(R.id.recharge_type_name);
            choose = (ImageView) itemView.findViewById(R.id.recharge_type_choose);
        }
    }
}
