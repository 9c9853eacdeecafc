/*
 * Renders a list of ShopLeftBean entries as one section of a vlayout DelegateAdapter. Each row
 * shows one of two indicator states and reports taps with its position and id. Every inflated row
 * passes through ScaleScreenHelperFactory before its holder binds the views. The list is kept by
 * reference and may be null, which gives an empty section.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.ShopLeftBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ShopDownLeftAdapter extends DelegateAdapter.Adapter<ShopDownLeftAdapter.ViewHolder> {

    private Context context;
    private List<ShopLeftBean> list;
    /**
     * Created once per adapter and returned on every onCreateLayoutHelper call, so this section
     * always lays out as a plain linear run of rows.
     */
    private final LinearLayoutHelper helper;
    private click click;

    /**
     * Must be set before a row is tapped, since the row's click handler calls it directly.
     */
    public void setClick(click click) {
        this.click = click;
    }

    public ShopDownLeftAdapter(Context context, List<ShopLeftBean> list) {
        this.context = context;
        this.list = list;
        this.helper = new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder binds whatever root loadViewGroup returns, not the raw inflated view.
        View root = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.down_shop_left_list, parent, false));
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).getName());
        // clickType "2" shows yesOne and yesTwo and hides noOne. Any other value, such as "1",
        // shows only noOne. Both branches set all three views because recycled holders would
        // otherwise keep the previous row's state.
        if (list.get(position).getClickType().equals("2")) {
            holder.yesOne.setVisibility(View.VISIBLE);
            holder.yesTwo.setVisibility(View.VISIBLE);
            holder.noOne.setVisibility(View.GONE);
        } else {
            holder.yesOne.setVisibility(View.GONE);
            holder.yesTwo.setVisibility(View.GONE);
            holder.noOne.setVisibility(View.VISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so the id sent belongs to the entry
                // bound at that position.
                click.click(position, list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.yes_one)
        View yesOne;
        @BindView(R.id.yes_two)
        View yesTwo;
        @BindView(R.id.no_one)
        View noOne;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface click {
        void click(int postion, String id);
    }
}
