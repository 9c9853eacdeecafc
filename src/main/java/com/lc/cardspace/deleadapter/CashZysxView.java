/*
 * Shows the notes as one linearly laid-out vlayout section with one row per string in list, in
 * list order. The heading belongs to the first note's row rather than being an item of its own, so
 * the row count equals the note count.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 提现注意事项: one line of text per note, already numbered by CashDrawalActivity ("1、..."), under
 * a "注意事项" heading on the first row.
 */
public class CashZysxView extends DelegateAdapter.Adapter<CashZysxView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference and read on every count and bind, so it must not be null; a caller that
     * changes it must notify the adapter before the change shows.
     */
    public List<String> list;

    public CashZysxView(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_cash_zysx, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The heading is shown once, above the first note.
        holder.title.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The heading's visibility is set both ways because holders are recycled: a holder first
        // bound at position 0 would otherwise keep its heading when reused for a later note.
        holder.content.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same fixed type, so all holders of this section are
        // interchangeable.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_cash_zysx_title);
            content = itemView.findViewById(R.id.item_cash_zysx_content);
        }
    }
}
