/*
 * Lists SelfLiftingItem entries as a vlayout section with single choice. Each row shows an item's
 * name, phone, address, hours and optional distance, plus a check icon that mirrors the item's
 * isSelect flag. Tapping a row moves isSelect to that item, reports the item through OnZtdChoose
 * and redraws all rows. The list is held by reference, so the flags written here are visible in
 * the caller's objects.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.SelfLiftingItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class CarSelfLiftingAdapter extends DelegateAdapter.Adapter<CarSelfLiftingAdapter.ViewHolder> {
    private Context context;
    public LayoutHelper layoutHelper;
    /**
     * The constructor argument replaces this initial empty list, and a null argument makes
     * getItemCount throw.
     */
    public List<SelfLiftingItem> list=new ArrayList<>();
    public OnZtdChoose onZtdChoose;

    public CarSelfLiftingAdapter(Context context, List<SelfLiftingItem> list, OnZtdChoose onZtdChoose) {
        this.context = context;
        layoutHelper=new LinearLayoutHelper();
        this.list=list;
        this.onZtdChoose=onZtdChoose;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.car_self_lelting_item,parent,false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelfLiftingItem item = list.get(position);
        ChangeUtils.setViewBackground(holder.mSelfLeftingDistance);
        holder.mSelfLeftingName.setText(item.anme);
        holder.mSelfLeftingPhone.setText(item.phone);
        // Address parts are joined with no separator: province "A", city "B", area "C" and address
        // "12 Road" give "ABC12 Road".
        holder.mSelfLeftingAddress.setText(item.province+item.city+item.area+item.address);
        holder.mSelfLeftingTime.setText(item.start_time+"-"+item.end_time);
        // Both branches set visibility because holders are reused. A distance of "1.2" is shown as
        // "1.2km".
        if (TextUtil.isNull(item.distance)){
            holder.mSelfLeftingDistance.setVisibility(View.GONE);
        }else {
            holder.mSelfLeftingDistance.setVisibility(View.VISIBLE);
            holder.mSelfLeftingDistance.setText(item.distance+"km");
        }
        // A selected row gets the on icon tinted through ChangeUtils. An unselected row clears the
        // color filter, so a tint left on a reused view does not carry over.
        if (item.isSelect){
            holder.image.setImageResource(R.mipmap.public_check_on);
            ChangeUtils.setImageColor(holder.image);
        }else {
            holder.image.setImageResource(R.mipmap.public_check_off);
            holder.image.setColorFilter(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on a tap without a listener. Otherwise every flag is cleared
                // before the tapped item is set, which leaves exactly one selected item in the
                // list. The item set is the one captured when this row was bound.
                if (onZtdChoose!=null){
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isSelect=false;
                    }
                    item.isSelect=true;
                    onZtdChoose.onZtd(item);
                    // Redraws every row, because the previously selected row may sit anywhere and
                    // must switch its icon off.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the item just selected, after its flag has been set.
     */
    public interface OnZtdChoose{
        void onZtd(SelfLiftingItem selfLiftingItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_self_lefting_distance)
        TextView mSelfLeftingDistance;
        @BindView(R.id.car_self_lefting_phone)
        TextView mSelfLeftingPhone;
        @BindView(R.id.car_self_lefting_time)
        TextView mSelfLeftingTime;
        @BindView(R.id.car_self_lefting_name)
        TextView mSelfLeftingName;
        @BindView(R.id.car_self_lefting_address)
        TextView mSelfLeftingAddress;
        @BindView(R.id.car_self_lefting_image)
        ImageView image;
        @BindView(R.id.car_self_bg)
        LinearLayout selfbg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
