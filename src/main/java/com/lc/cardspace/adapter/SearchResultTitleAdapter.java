/*
 * Shows a list of ShopFenleiBean entries as title rows in a RecyclerView, colors each row by its
 * type, and reports taps through ClickListener. The list is passed in at construction and held by
 * reference, so changes made elsewhere appear only after a notify call. A listener has to be set
 * before any row is tapped, because each row's click handler calls it directly.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.ShopFenleiBean;

import java.util.List;

public class SearchResultTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ClickListener clickListener;
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        // Rebinds all rows. Each row's handler reads this field when it is tapped, so the new
        // listener applies to rows that are already bound as well.
        notifyDataSetChanged();
    }

    public SearchResultTitleAdapter(Context context,List<ShopFenleiBean> list) {
        this.context = context;
        this.list = list;
    }

    List<ShopFenleiBean> list;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself. viewType
        // is ignored, so every row uses this one layout.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seaarch_shop_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder.
        ViewHolder realHolder = (ViewHolder) holder;
        realHolder.name.setText(list.get(position).getName());
        // Type "1" gets color c666, and any other value, such as "2", gets cblue. getType() must
        // not return null here.
        if (list.get(position).getType().equals("1")) {
            realHolder.name.setTextColor(context.getResources().getColor(R.color.c666));
        } else {
            realHolder.name.setTextColor(context.getResources().getColor(R.color.cblue));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time and passes that entry's type, name and
                // id, so the listener does not need the list.
                clickListener.onActionCLick(position, list.get(position).getType(), list.get(position).getName(), list.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ClickListener {
        void onActionCLick(int position, String type, String name, String id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
