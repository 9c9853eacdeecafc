/*
 * Shows CashConItem records as a vertical vlayout section. Each row shows an order number, a
 * plus-signed amount, a time passed through MoneyUtils.split, an icon chosen by type and a colored
 * status text chosen by state. Tapping any row opens CashSuccessActivity with the single id given
 * to the constructor.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.CashSuccessActivity;
import com.lc.cardspace.recycler.item.CashConItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CashConView extends DelegateAdapter.Adapter<CashConView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * This list is public and held by reference, so changes made to it are shown only after a
     * notify call.
     */
    public List<CashConItem> wntjItem;
    private String id;

    public CashConView(Activity activity, List<CashConItem> items, String id) {
        this.activity = activity;
        this.id = id;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public CashConView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates con_cash without attaching it, since RecyclerView attaches rows itself. The
        // holder wraps the view after ScaleScreenHelperFactory's loadViewGroup.
        return new CashConView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.con_cash, parent, false)));
    }

    @Override
    public void onBindViewHolder(CashConView.ViewHolder holder, int position) {

        CashConItem item = wntjItem.get(position);
        // An amount of "50" is shown as "+50".
        holder.money.setText("+" + item.money);
        holder.order.setText("订单编号: " + item.order);
        // Passes 5 and the full length to MoneyUtils.split. item.time must be non-null because its
        // length is read first.
        holder.time.setText(MoneyUtils.split(item.time, 5, item.time.length()));
        ChangeUtils.setTextColor(holder.money);
        // Type "0" picks the txjl_ye icon and any other value picks txjl_wx. Type and state must
        // be non-null because equals is called on them.
        if (item.type.equals("0")) {
            holder.imageView.setImageResource(R.mipmap.txjl_ye);
        } else {
            holder.imageView.setImageResource(R.mipmap.txjl_wx);
        }
        // State "0" shows the pending text in color d9 and "1" shows the success text in g04. Any
        // other value shows the failure text in e7.
        if (item.state.equals("0")) {
            holder.state.setText("提现中");
            holder.state.setTextColor(activity.getResources().getColor(R.color.d9));
        } else if (item.state.equals("1")) {
            holder.state.setText("成功");
            holder.state.setTextColor(activity.getResources().getColor(R.color.g04));
        } else {
            holder.state.setText("失败");
            holder.state.setTextColor(activity.getResources().getColor(R.color.e7));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, CashSuccessActivity.class).putExtra("id", id));

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, and a null list throws here.
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows report view type 7.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_cash_order)
        TextView order;
        @BindView(R.id.item_cash_money)
        TextView money;
        @BindView(R.id.item_cash_time)
        TextView time;
        @BindView(R.id.item_cash_state)
        TextView state;
        @BindView(R.id.item_cash_iv)
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
