package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.MultipleView;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The option cells of one filter group in the filter drawer, laid out by the caller's grid
 * helper. Options are picked independently: a tap flips the option's isSelect and hands the whole
 * list to OnScreenClick, so the screen's confirm reads the current picks.
 */
public class ScreenItemAdapter extends DelegateAdapter.Adapter<ScreenItemAdapter.ViewHolder> {

    public interface OnScreenClick {
        void OnItemCLick(List<MultipleView> multipleViews);
    }

    private Context context;
    private GridLayoutHelper layoutHelper;
    private List<MultipleView> list;
    private OnScreenClick onScreenClick;

    public ScreenItemAdapter(Context context, List<MultipleView> list, GridLayoutHelper layoutHelper, OnScreenClick onScreenClick) {
        this.context = context;
        this.list = list;
        this.layoutHelper = layoutHelper;
        this.onScreenClick = onScreenClick;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_screen_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MultipleView item = list.get(position);
        holder.name.setText(item.name);
        // The background is set again on every bind, so a picked cell's main-colour border never
        // stays on a reused cell.
        if (item.isSelect) {
            holder.name.setBackgroundResource(R.drawable.shape_e7_stroke_corners3);
            holder.name.setTextColor(context.getResources().getColor(R.color.e7));
            ChangeUtils.setstroke(holder.name, 1);
            ChangeUtils.setTextColor(holder.name);
        } else {
            holder.name.setBackgroundResource(R.drawable.shape_f5_solid_corners10);
            holder.name.setTextColor(context.getResources().getColor(R.color.s55));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isSelect = !item.isSelect;
                notifyDataSetChanged();
                if (onScreenClick != null) {
                    onScreenClick.OnItemCLick(list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.screen_item_tv);
        }
    }
}
