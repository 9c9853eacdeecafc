/*
 * Each row is inflated from item_city_province, passed through the screen-scale helper and then
 * bound by index into list. The list is held by reference, so the isChoose flags written here are
 * seen by whoever owns the list, and getItemCount follows its current size. One
 * LinearLayoutHelper, created in the constructor, places the rows one under another inside the
 * DelegateAdapter.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * 省份列表 of the shop address picker. A tap marks that province alone as chosen and posts it on
 * the EventBus, where the picker loads the next level.
 */
public class CityProvinceView extends DelegateAdapter.Adapter<CityProvinceView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Public and not copied; changing or replacing it from outside needs a notify call before rows
     * reflect it.
     */
    public List<ExpressAddressItem> list;

    public CityProvinceView(Context context, List<ExpressAddressItem> list) {
        this.context = context;
        this.list = list;
        // Created once and returned on every onCreateLayoutHelper call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_city_province, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below can capture this entry.
        final ExpressAddressItem item = list.get(position);
        holder.name.setText(item.name);
        // Both states set colour and background, since a recycled row still shows the last one.
        if (item.isChoose) {
            holder.name.setTextColor(context.getResources().getColor(R.color.s20));
            holder.name.setBackgroundColor(context.getResources().getColor(R.color.white));
            ChangeUtils.setTextColor(holder.name);
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.s66));
            holder.name.setBackgroundColor(context.getResources().getColor(R.color.f5));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one province chosen: tapping row 3 while
                // row 1 was chosen leaves only row 3 true.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isChoose = false;
                }
                item.isChoose = true;
                // Rebinds all rows, since the position of the previously chosen row is not
                // tracked.
                notifyDataSetChanged();
                // The posted object is the list entry itself, so a subscriber already sees its
                // isChoose as true.
                EventBus.getDefault().post(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.city_province_name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            // Fills name through CityProvinceView$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
