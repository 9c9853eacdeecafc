/*
 * Shows one row of order details as a single block in a vlayout DelegateAdapter list: a note, the
 * order number with a copy button, and the order time. The constructor stores the activity and one
 * OrderExpressItem. onCreateViewHolder inflates and scales the row layout, and onBindViewHolder
 * copies the item's fields into the holder's views each time the row is bound.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.ClipboardManager;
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
import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.OrderExpressItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class TicketNumberTimeView extends DelegateAdapter.Adapter<TicketNumberTimeView.ViewHolder> {

    private Activity activity;

    private LayoutHelper layoutHelper;
    private OrderExpressItem orderExpressItem;

    public TicketNumberTimeView(Activity activity, OrderExpressItem orderExpressItem) {
        this.activity = activity;
        // The linear helper stacks this adapter's single row vertically within the combined list.
        layoutHelper = new LinearLayoutHelper();
        this.orderExpressItem = orderExpressItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.city_ticket_number_time, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A null message shows only the label, not the text "null"; orderNumber and orderTime have
        // no such check, so a null there is printed as "null".
        holder.tv_order_des.setText("订单备注:" + (orderExpressItem.message != null ? orderExpressItem.message : ""));
        holder.ddbh.setText("订单编号:" + orderExpressItem.orderNumber);
        holder.time.setText("下单时间:" + orderExpressItem.orderTime);
        holder.copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Puts only the bare order number on the clipboard, without the label prefix, then
                // confirms with a short toast.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderExpressItem.orderNumber);
                ToastUtils.showShort("复制成功");
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, because all content comes from one OrderExpressItem and
        // binding ignores position.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports the same fixed view type, whatever the position.
        return 7;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_des)
        TextView tv_order_des;
        @BindView(R.id.order_detail_order_ddbh)
        TextView ddbh;
        @BindView(R.id.order_detail_order_copy)
        TextView copy;
        @BindView(R.id.order_detail_order_time)
        TextView time;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
