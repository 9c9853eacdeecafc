/*
 * Lists discount messages as a vertical vlayout section whose rows show a picture, a title, date
 * text and a description for each MessageDiscountItem. Binding also decides whether the row's dark
 * overlay is visible by comparing the item's current and end times. It then installs a click
 * handler that opens a screen chosen by the item's jump_state code, passing attach_id when that
 * screen needs one. The Context given to the constructor inflates rows, loads images and starts
 * those activities, and an Activity context lets those starts work without extra intent flags.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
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
import com.lc.cardspace.activity.VipCardListActivity;
import com.lc.cardspace.recycler.item.MessageDiscountItem;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.utils.TimeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Description： 消息折扣券
 */

public class MessageDiscountView extends DelegateAdapter.Adapter<MessageDiscountView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context mContext;
    public List<MessageDiscountItem> messageDiscountItems;

    public MessageDiscountView(Context mContext, List<MessageDiscountItem> list) {
        super();
        this.mContext = mContext;
        layoutHelper = new LinearLayoutHelper();
        messageDiscountItems = list;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MessageDiscountView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_discount, parent, false);
        return new MessageDiscountView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
    }

    @Override
    public void onBindViewHolder(MessageDiscountView.ViewHolder holder, final int position) {
        MessageDiscountItem item = messageDiscountItems.get(position);
        // The overlay can be shown only when both times are present.
        if (!TextUtil.isNull(item.current_time) && !TextUtil.isNull(item.end_time)) {
            // Both times pass through TimeUtils.getTime3 and are compared as ints, so each
            // converted string must parse as an integer. If the converted values were 1200 and
            // 1100, current exceeds end and the overlay shows; equal values hide it.
            if (Integer.parseInt(TimeUtils.getTime3(item.current_time)) > Integer.parseInt(TimeUtils.getTime3(item.end_time))) {
                holder.black.setVisibility(View.VISIBLE);
            } else {
                holder.black.setVisibility(View.GONE);
            }
        } else {
            // Both else branches hide the overlay because holders are recycled: an overlay shown
            // for one item would otherwise stay visible when the row is rebound to an item that is
            // not past its end.
            holder.black.setVisibility(View.GONE);
        }

        GlideLoader.getInstance().get(mContext, item.file, holder.pic);
        holder.type.setText(item.title);
        holder.time.setText(item.date_time);
        holder.content.setText(item.describe);
        //去跳转
        holder.itemView.setOnClickListener(v -> {
            // Codes are matched as exact strings. Codes 0 to 13 and 15 are handled, and any other
            // value makes the click do nothing. Codes 1 and 2 both open CutDetailsActivity with
            // status false, but under different extra keys: integral_order_id for 1 and order_id
            // for 2.
            if (item.jump_state.equals("0")) {
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
            } else if (item.jump_state.equals("1")) {
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class).putExtra("integral_order_id", item.attach_id).putExtra("status", false));
            } else if (item.jump_state.equals("2")) {
                mContext.startActivity(new Intent(mContext, CutDetailsActivity.class).putExtra("order_id", item.attach_id).putExtra("status", false));
            } else if (item.jump_state.equals("3")) {
                mContext.startActivity(new Intent(mContext, DistributionMyLevelActivity.class));
            } else if (item.jump_state.equals("4")) {
                // Code 4 goes through GoodDeatilsActivity.StartActivity with the attach id instead
                // of building the Intent here.
                GoodDeatilsActivity.StartActivity(mContext, item.attach_id);
            } else if (item.jump_state.equals("5")) {
                mContext.startActivity(new Intent(mContext, HotDetailsActivity.class).putExtra("order_id", item.attach_id));
            } else if (item.jump_state.equals("6")) {
                mContext.startActivity(new Intent(mContext, RefundDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
            } else if (item.jump_state.equals("7")) {
                mContext.startActivity(new Intent(mContext, FansActivity.class));
            } else if (item.jump_state.equals("8")) {
                mContext.startActivity(new Intent(mContext, MemberActivity.class));
            } else if (item.jump_state.equals("9")) {
                mContext.startActivity(new Intent(mContext, ShopAdmissionActivity.class));
            } else if (item.jump_state.equals("10")) {
                mContext.startActivity(new Intent(mContext, LotteryOrderDetailActivity.class).putExtra("integral_order_id", item.attach_id));
            } else if (item.jump_state.equals("11")) {
                mContext.startActivity(new Intent(mContext, IntegralOrderDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
            } else if (item.jump_state.equals("12")) {
                mContext.startActivity(new Intent(mContext, SpokespersonActivity.class));
            } else if (item.jump_state.equals("15")) {
                mContext.startActivity(new Intent(mContext, VipCardListActivity.class));
            } else if (item.jump_state.equals("13")) {
                mContext.startActivity(new Intent(mContext, NewIntegralDetailsActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageDiscountItems.size();

    }

    @Override
    public int getItemViewType(int position) {
        // All rows report view type 3, one type for the whole section.
        return 3;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_discount_type)
        TextView type;
        @BindView(R.id.message_discount_time)
        TextView time;
        @BindView(R.id.message_discount_look)
        TextView look;
        @BindView(R.id.message_discount_content)
        TextView content;
        @BindView(R.id.message_discount_black)
        RelativeLayout black;
        @BindView(R.id.message_discount_pic)
        ImageView pic;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
