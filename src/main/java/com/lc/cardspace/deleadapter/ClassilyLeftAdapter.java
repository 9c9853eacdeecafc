package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.ClassfyFragmentInfo;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 分类页 left column: the first-level categories. The selected one (isSelect) is white with a
 * bar in the main colour on its left and its title in the main colour; the others are grey. A tap
 * on another category selects it and reports it through OnItemSeletcCallBack, where ClassfyFragment
 * loads its second and third levels.
 */
public class ClassilyLeftAdapter extends DelegateAdapter.Adapter<ClassilyLeftAdapter.ViewHolder> {

    public interface OnItemSeletcCallBack {
        /**
         * @param noTejision the flag given to selectItem; false for a tap on the list
         */
        void onItemClick(ClassfyFragmentInfo.ClassFyOneItem classFyOneItem, boolean noTejision);
    }

    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<ClassfyFragmentInfo.ClassFyOneItem> list;
    private OnItemSeletcCallBack callBack;

    public ClassilyLeftAdapter(Activity activity, List<ClassfyFragmentInfo.ClassFyOneItem> list, OnItemSeletcCallBack callBack) {
        this.activity = activity;
        this.list = list;
        this.callBack = callBack;
        layoutHelper = new LinearLayoutHelper();
    }

    /**
     * Makes item the only selected category, redraws the column and reports the item with the
     * flag (ClassfyFragment selects the first category this way once the list is loaded).
     */
    public void selectItem(ClassfyFragmentInfo.ClassFyOneItem item, boolean noTejision) {
        for (ClassfyFragmentInfo.ClassFyOneItem other : list) {
            other.isSelect = other == item;
        }
        notifyDataSetChanged();
        if (callBack != null) {
            callBack.onItemClick(item, noTejision);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_classily_left, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassfyFragmentInfo.ClassFyOneItem item = list.get(position);
        holder.title.setText(item.title);
        if (item.isSelect) {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            holder.title.setTextColor(activity.getResources().getColor(R.color.cblue));
            ChangeUtils.setTextColor(holder.title);
            holder.line.setVisibility(View.VISIBLE);
            ChangeUtils.setViewColor(holder.line);
        } else {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.f5));
            holder.title.setTextColor(activity.getResources().getColor(R.color.s66));
            holder.line.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the category already shown loads nothing again.
                if (!item.isSelect) {
                    selectItem(item, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_classily_left_title);
            line = itemView.findViewById(R.id.item_classily_left_line);
        }
    }
}
