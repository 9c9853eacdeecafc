/*
 * Fills the three statistics of the invitation screen from string fields of the item. Each value
 * is shown as it came, or as "0" when blank. Each number is then colored through ChangeUtils.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.InvitationTwoItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

/**
 * 邀请统计: invited people, rewards earned and the orders they placed, side by side.
 */
public class InvitationTwoView extends ViewHolder<InvitationTwoItem> {

    @BindView(R.id.invitation_two_people)
    TextView people;

    @BindView(R.id.invitation_two_pocket)
    TextView pocket;

    @BindView(R.id.invitation_two_order)
    TextView order;

    public InvitationTwoView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_invitation_two;
    }

    /**
     * A value the answer left out shows as 0.
     */
    @Override
    public void load(int position, InvitationTwoItem item) {
        // Values are not reformatted: "3.50" stays "3.50" and "12" stays "12"; only a blank
        // becomes "0".
        people.setText(TextUtil.isNull(item.people) ? "0" : item.people);
        pocket.setText(TextUtil.isNull(item.pocket) ? "0" : item.pocket);
        order.setText(TextUtil.isNull(item.order) ? "0" : item.order);
        // Coloring runs on every bind, so a reused row gets the same look whatever it showed
        // before.
        ChangeUtils.setTextColor(people);
        ChangeUtils.setTextColor(pocket);
        ChangeUtils.setTextColor(order);
    }
}
