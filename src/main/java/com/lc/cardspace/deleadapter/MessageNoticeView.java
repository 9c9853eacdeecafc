/*
 * Binds a list of notice items into rows stacked by a LinearLayoutHelper, each showing title, date
 * and description, with a Glide picture only when the file path is non-empty. The list is held by
 * reference in a public field, so row count and content follow whatever the caller puts in it,
 * though the caller must still notify the adapter. A tap on a row goes to open, which switches on
 * the string jump_state and starts one activity, passing attach_id as an extra for the detail
 * screens. Codes not listed, such as "1", "2" or "14", do nothing.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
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
import com.lc.cardspace.recycler.item.MessageNoticeItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Description： 消息 系统通知: title, time and text of each notice, with its picture when it has one.
 * A tap opens what jump_state names, with the same codes as the other message lists; a notice
 * without a jump opens nothing.
 */
public class MessageNoticeView extends DelegateAdapter.Adapter<MessageNoticeView.ViewHolder> {

    /**
     * Created once in the constructor, so every onCreateLayoutHelper call hands back the same
     * helper instance.
     */
    private LayoutHelper layoutHelper;
    private Context mContext;
    /**
     * Shared with the caller without copying: bind and count read it directly, so a null list
     * makes getItemCount throw.
     */
    public List<MessageNoticeItem> messageNoticeItems;

    public MessageNoticeView(Context mContext, List<MessageNoticeItem> list) {
        this.mContext = mContext;
        layoutHelper = new LinearLayoutHelper();
        messageNoticeItems = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row goes through the screen scaling helper before it is wrapped; the cast
        // assumes the layout root is a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_message_notice, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener can capture it; the listener is replaced on every bind, so a
        // recycled holder never opens the previous notice.
        final MessageNoticeItem item = messageNoticeItems.get(position);
        holder.title.setText(item.title);
        holder.time.setText(item.date_time);
        holder.content.setText(item.describe);
        // Visibility is set in both branches because holders are reused. Otherwise a row that once
        // had a picture would keep showing it for a notice without one. TextUtils.isEmpty treats
        // both null and "" as no picture.
        if (TextUtils.isEmpty(item.file)) {
            holder.pic.setVisibility(View.GONE);
        } else {
            holder.pic.setVisibility(View.VISIBLE);
            // The mipmap is the placeholder shown while the image loads or if it fails.
            GlideLoader.getInstance().get(mContext, item.file, holder.pic, R.mipmap.glide638_306);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(item);
            }
        });
    }

    private void open(MessageNoticeItem item) {
        // This guard is needed because a switch on a null String throws NullPointerException.
        if (item.jump_state == null) {
            return;
        }
        // A String switch compares with equals on the exact text, so values like "04" or " 4"
        // match no case and the tap does nothing.
        switch (item.jump_state) {
            case "0":
                // Order detail receives attach_id under the key "integral_order_id", the same key
                // used by cases "6", "10" and "11".
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
                break;
            case "3":
                // Cases "3", "7", "8", "9", "12", "13" and "15" open a screen with no extras, so
                // attach_id is ignored for them.
                mContext.startActivity(new Intent(mContext, DistributionMyLevelActivity.class));
                break;
            case "4":
                // Product detail is started through the activity's own static starter with
                // attach_id, not through an Intent built here.
                GoodDeatilsActivity.StartActivity(mContext, item.attach_id);
                break;
            case "5":
                // Only this case passes attach_id under "order_id".
                mContext.startActivity(new Intent(mContext, HotDetailsActivity.class).putExtra("order_id", item.attach_id));
                break;
            case "6":
                mContext.startActivity(new Intent(mContext, RefundDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
                break;
            case "7":
                mContext.startActivity(new Intent(mContext, FansActivity.class));
                break;
            case "8":
                mContext.startActivity(new Intent(mContext, MemberActivity.class));
                break;
            case "9":
                mContext.startActivity(new Intent(mContext, ShopAdmissionActivity.class));
                break;
            case "10":
                mContext.startActivity(new Intent(mContext, LotteryOrderDetailActivity.class).putExtra("integral_order_id", item.attach_id));
                break;
            case "11":
                mContext.startActivity(new Intent(mContext, IntegralOrderDetailsActivity.class).putExtra("integral_order_id", item.attach_id));
                break;
            case "12":
                mContext.startActivity(new Intent(mContext, SpokespersonActivity.class));
                break;
            case "13":
                mContext.startActivity(new Intent(mContext, NewIntegralDetailsActivity.class));
                break;
            case "15":
                mContext.startActivity(new Intent(mContext, VipCardListActivity.class));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return messageNoticeItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every notice row reports view type 4, and one layout serves them all.
        return 4;
    }

    /**
     * Looks up the four views once per holder, so bind only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        TextView content;
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_message_notice_title);
            time = itemView.findViewById(R.id.item_message_notice_time);
            content = itemView.findViewById(R.id.item_message_notice_content);
            pic = itemView.findViewById(R.id.item_message_notice_pic);
        }
    }
}
