/*
 * Lists general message entries from MessageListNew as a vertical vlayout section, one row per
 * DataBean, showing title, description and the date text with hyphens turned into slashes. Each
 * bound row gets a click handler that maps the entry's jump state code to a target screen. The
 * mapping mostly matches MessageDiscountView, except that code 1 sends order_id to
 * CutDetailsActivity, code 2 opens CollageDetailsActivity, and code 15 is not handled. The list is
 * stored by reference, so changes to it need an adapter notification before the RecyclerView shows
 * them.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.Intent;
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
import com.lc.cardspace.activity.CollageDetailsActivity;
import com.lc.cardspace.activity.CutDetailsActivity;
import com.lc.cardspace.activity.DistributionMyLevelActivity;
import com.lc.cardspace.activity.FansActivity;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.activity.HotDetailsActivity;
import com.lc.cardspace.activity.IntegralOrderDetailsActivity;
import com.lc.cardspace.activity.LotteryOrderDetailActivity;
import com.lc.cardspace.activity.MemberActivity;
import com.lc.cardspace.activity.MyOrderDetailsActivity;
import com.lc.cardspace.activity.NewIntegralDetailsActivity;
import com.lc.cardspace.activity.RefundDetailsActivity;
import com.lc.cardspace.activity.ShopAdmissionActivity;
import com.lc.cardspace.activity.SpokespersonActivity;
import com.lc.cardspace.conn.MessageListNew;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Description： 消息物流信息
 */

public class MessageLogisticsView extends DelegateAdapter.Adapter<MessageLogisticsView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context mContext;
    public List<MessageListNew.ResultBean.DataBean> logisticsItems;

    public MessageLogisticsView(Context mContext, List<MessageListNew.ResultBean.DataBean> list) {
        super();
        this.mContext = mContext;
        layoutHelper = new LinearLayoutHelper();
        logisticsItems = list;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MessageLogisticsView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        // The inflated root passes through loadViewGroup of the ScaleScreenHelperFactory instance
        // before it is wrapped, so the layout root must be a ViewGroup for the cast to succeed.
        return new MessageLogisticsView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(MessageLogisticsView.ViewHolder holder, final int position) {
        MessageListNew.ResultBean.DataBean item = logisticsItems.get(position);
        holder.type.setText(item.getTitle());
        holder.des.setText(item.getDescribe());
        // replace swaps every hyphen, not only the first, so text like a-b-c becomes a/b/c;
        // getDate_time must not return null here.
        holder.time.setText(item.getDate_time().replace("-", "/"));
        // The listener is reset on each bind and captures this position's item, so recycling never
        // leaves a row pointing at an earlier entry.
        holder.itemView.setOnClickListener(v -> {
            // Codes 0 to 13 are matched as exact strings in order; any other code, 15 included,
            // leaves the click with no effect.
            if (item.getJump_state().equals("0")) {
                // Prefixing with an empty string turns the attach id into a String whatever type
                // getAttach_id returns, so the extra is always stored as a String.
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class).putExtra("integral_order_id", "" + item.getAttach_id()));
            } else if (item.getJump_state().equals("1")) {
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class).putExtra("order_id", "" + item.getAttach_id()).putExtra("status", false));
            } else if (item.getJump_state().equals("2")) {
                mContext.startActivity(new Intent(mContext, CollageDetailsActivity.class).putExtra("integral_order_id", "" + item.getAttach_id()));
            } else if (item.getJump_state().equals("3")) {
                mContext.startActivity(new Intent(mContext, DistributionMyLevelActivity.class));
            } else if (item.getJump_state().equals("4")) {
                GoodDeatilsActivity.StartActivity(mContext, "" + item.getAttach_id());
            } else if (item.getJump_state().equals("5")) {
                mContext.startActivity(new Intent(mContext, HotDetailsActivity.class).putExtra("order_id", "" + item.getAttach_id()));
            } else if (item.getJump_state().equals("6")) {
                mContext.startActivity(new Intent(mContext, RefundDetailsActivity.class).putExtra("integral_order_id", "" + item.getAttach_id()));
            } else if (item.getJump_state().equals("7")) {
                mContext.startActivity(new Intent(mContext, FansActivity.class));
            } else if (item.getJump_state().equals("8")) {
                mContext.startActivity(new Intent(mContext, MemberActivity.class));
            } else if (item.getJump_state().equals("9")) {
                mContext.startActivity(new Intent(mContext, ShopAdmissionActivity.class));
            } else if (item.getJump_state().equals("10")) {
                mContext.startActivity(new Intent(mContext, LotteryOrderDetailActivity.class).putExtra("integral_order_id", "" + item.getAttach_id()));
            } else if (item.getJump_state().equals("11")) {
                mContext.startActivity(new Intent(mContext, IntegralOrderDetailsActivity.class).putExtra("integral_order_id", "" + item.getAttach_id()));
            } else if (item.getJump_state().equals("12")) {
                mContext.startActivity(new Intent(mContext, SpokespersonActivity.class));
            } else if (item.getJump_state().equals("13")) {
                mContext.startActivity(new Intent(mContext, NewIntegralDetailsActivity.class));
            }

        });
    }

    @Override
    public int getItemCount() {
        // The count reads the same list that onBindViewHolder indexes, which keeps positions in
        // range as long as the list is not changed without notifying the adapter.
        return logisticsItems.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 0, distinct from the 3 used by MessageDiscountView.
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView type;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_info)
        TextView des;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife.bind finds MessageLogisticsView$ViewHolder_ViewBinding by this holder's
            // class name, and that class's constructor fills type, time and des.
            ButterKnife.bind(this, v);
        }
    }

}
