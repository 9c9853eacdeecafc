/*
 * Keeps one level of address entries in a linear section and treats each entry's isChoose flag as
 * the only record of what is drawn as chosen. Bind reads the flag; a tap rewrites every flag,
 * redraws the section and then calls back. setList swaps in a new level, and the callback may be
 * null.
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
import com.lc.cardspace.recycler.item.ExpressAddressItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * One level (province, city, area or street) of FrightDialog's address choice. The chosen entry
 * (isChoose) is drawn in the main colour with a check; a tap makes it the only chosen one and
 * reports it through AddressItemClick.
 */
public class ExpressAddressAdapter extends DelegateAdapter.Adapter<ExpressAddressAdapter.ViewHolder> {

    /**
     * Called after the flags are already rewritten and the redraw requested, so the receiver sees
     * the new choice in the list.
     */
    public interface AddressItemClick {
        void onItemClick(ExpressAddressItem addressItem);
    }

    private Context context;
    private LayoutHelper layoutHelper;
    private List<ExpressAddressItem> list;
    private AddressItemClick addressItemClick;

    public ExpressAddressAdapter(Context context, List<ExpressAddressItem> list, AddressItemClick addressItemClick) {
        this.context = context;
        this.list = list;
        this.addressItemClick = addressItemClick;
        layoutHelper = new LinearLayoutHelper();
    }

    /**
     * Shows a newly loaded level, keeping the isChoose marks the caller set.
     */
    public void setList(List<ExpressAddressItem> list) {
        // Takes the caller's list as is and redraws everything. Any isChoose values already on it
        // decide the check marks.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_express_address, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExpressAddressItem item = list.get(position);
        holder.name.setText(item.name);
        // Both branches set colour and check visibility because holders are recycled. Without the
        // else branch, a reused row would keep the previous entry's check and colour.
        if (item.isChoose) {
            holder.name.setTextColor(context.getResources().getColor(R.color.cblue));
            ChangeUtils.setTextColor(holder.name);
            holder.check.setVisibility(View.VISIBLE);
            ChangeUtils.setImageColor(holder.check);
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.s20));
            holder.check.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries are compared by reference, so exactly one flag ends up true. For
                // example, tapping the third of four entries leaves false, false, true, false.
                for (ExpressAddressItem other : list) {
                    other.isChoose = other == item;
                }
                // A full redraw is needed because the row that loses its check can be anywhere in
                // the list.
                notifyDataSetChanged();
                if (addressItemClick != null) {
                    addressItemClick.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry uses the same row layout.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_express_address_name);
            check = itemView.findViewById(R.id.item_express_address_check);
        }
    }
}
