/*
 * Supplies vlayout's DelegateAdapter with a single-column list of BindPhoneBean hour intervals,
 * one tappable text row each. A tap reports the position, the tag "时间" and the interval name to
 * the OnCustomListen. Setting the public index field and then rebinding highlights one row.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.lc.cardspace.entity.BindPhoneBean;
import com.lc.cardspace.listener.OnCustomListen;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class ChipsAdapter extends DelegateAdapter.Adapter<ChipsAdapter.ViewHlider> {
    private Context context;
    private LayoutHelper layoutHelper;
    public List<BindPhoneBean> lists = new ArrayList<>();
    private OnCustomListen listen;
    /**
     * -1 means no row is highlighted. Any other value gives the row at that position the ee colour
     * and every other row white.
     */
    public int index = -1;

    public ChipsAdapter(Context context, List<BindPhoneBean> lists, OnCustomListen listen) {
        this.context = context;
        this.lists = lists;
        this.listen = listen;
        // A LinearLayoutHelper stacks the rows one under another in the delegate layout.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHlider onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHlider(
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)LayoutInflater.from(context).inflate(R.layout.chips_dialog_item, parent, false))

        );
    }

    @Override
    public void onBindViewHolder(ViewHlider holder, int position) {
        BindPhoneBean bean = lists.get(position);
        // For example, an interval_name of "2" shows as "2 小时".
        holder.time.setText(bean.interval_name + " 小时");
        holder.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound.
                listen.setListen(position,"时间",bean.interval_name);
            }
        });
        // While index is -1 the background is left as the layout or an earlier bind set it.
        if (index != -1) {
            if (index == position) {
                holder.time.setBackgroundColor(ContextCompat.getColor(context, R.color.ee));
            } else {
                holder.time.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        }


    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class ViewHlider extends RecyclerView.ViewHolder {

        @BindView(R.id.chips_dialog_item_time)
        TextView time;

        public ViewHlider(View itemView) {
            super(itemView);
            // ButterKnife fills the time field from the row view through the matching binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
