/*
 * Lists one province's cities linearly and marks the chosen one through the isChoose flags of the
 * shared ExpressAddressItem objects, so the mark survives redraws and recycling. Binding reads the
 * flag to pick the colours and the check; a tap rewrites the flags of the whole list, redraws,
 * then posts the tapped item on the default EventBus. After any tap only the tapped city is
 * marked.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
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
import com.lc.cardspace.recycler.item.ExpressAddressItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺地址 的城市一栏 (ShopAddressActivity's middle list). The chosen city is drawn in the main
 * colour with a check; a tap makes it the only chosen one and posts the item on the EventBus, where
 * ShopAddressActivity loads its areas (the item's type is the city level, 2).
 */
public class CityView extends DelegateAdapter.Adapter<CityView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The cities shown; ShopAddressActivity clears it when another province is chosen.
     */
    public List<ExpressAddressItem> list;

    public CityView(Activity activity, List<ExpressAddressItem> list) {
        this.activity = activity;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_city_view, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExpressAddressItem item = list.get(position);
        holder.name.setText(item.name);
        // Both branches set the colour and the check's visibility, since a recycled holder may
        // still carry the look of a city bound earlier.
        if (item.isChoose) {
            holder.name.setTextColor(activity.getResources().getColor(R.color.cblue));
            ChangeUtils.setTextColor(holder.name);
            holder.check.setVisibility(View.VISIBLE);
            ChangeUtils.setImageColor(holder.check);
        } else {
            holder.name.setTextColor(activity.getResources().getColor(R.color.s20));
            // INVISIBLE rather than GONE, so the check keeps its space in the row whether the city
            // is chosen or not.
            holder.check.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks by identity: only the tapped object turns true, and every other entry,
                // even one with the same name, is cleared. Tapping the city that is already chosen
                // still redraws and posts it again.
                for (ExpressAddressItem other : list) {
                    other.isChoose = other == item;
                }
                // The flags are already rewritten and the redraw requested before the post, so
                // subscribers receive the item with the list in its new state.
                notifyDataSetChanged();
                EventBus.getDefault().post(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows of this section share one fixed type.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_city_view_name);
            check = itemView.findViewById(R.id.item_city_view_check);
        }
    }
}
