/*
 * Renders the invitation record card. load clears the row container and shows or hides the empty
 * note. It then inflates one row per friend and fills in the name, title, time and a reward text.
 * reward builds that text part by part, and isZero decides which parts are left out.
 */
package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.InvitationFriendItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

/**
 * 邀请记录: one line per invited friend (name, what was earned and when), or a note when there is
 * none yet. The lines are rebuilt on every bind.
 */
public class InvitationFriendView extends ViewHolder<InvitationFriendItem> {

    @BindView(R.id.invitation_friend_list)
    LinearLayout list;

    @BindView(R.id.invitation_friend_empty)
    TextView empty;

    public InvitationFriendView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_invitation_friend;
    }

    @Override
    public void load(int position, InvitationFriendItem item) {
        // Without this a reused holder would append the new friends under the rows of the item it
        // showed before.
        list.removeAllViews();
        // item.list must be non-null, because isEmpty is called on it before the loop.
        empty.setVisibility(item.list.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < item.list.size(); i++) {
            InvitationFriendItem.Friend friend = item.list.get(i);
            // Passing list as the parent with attachToRoot false gives the row LinearLayout layout
            // params; the row is attached by hand once it is filled.
            View row = inflater.inflate(R.layout.item_invitation_friend_row, list, false);
            ((TextView) row.findViewById(R.id.invitation_friend_row_name)).setText(friend.nickname);
            TextView title = row.findViewById(R.id.invitation_friend_row_title);
            // A title or time that TextUtil.isNull rejects is shown as an empty text.
            title.setText(TextUtil.isNull(friend.title) ? "" : friend.title);
            ((TextView) row.findViewById(R.id.invitation_friend_row_time)).setText(TextUtil.isNull(friend.date_time) ? "" : friend.date_time);
            TextView reward = row.findViewById(R.id.invitation_friend_row_reward);
            reward.setText(reward(friend));
            ChangeUtils.setTextColor(reward);
            list.addView(row);
        }
    }

    /**
     * "+20积分", "+¥5" or both joined, leaving out an empty or zero part.
     */
    private static String reward(InvitationFriendItem.Friend friend) {
        String text = "";
        // Worked example: integral "20" and price "5" give "+20积分 +¥5"; integral "0" and price "5"
        // give "+¥5"; both empty give "".
        if (!isZero(friend.integral)) {
            text += "+" + friend.integral + "积分";
        }
        if (!isZero(friend.price)) {
            // The space is added only when the points part came first.
            text += (text.length() > 0 ? " " : "") + "+¥" + friend.price;
        }
        return text;
    }

    private static boolean isZero(String value) {
        if (TextUtil.isNull(value)) {
            return true;
        }
        try {
            // Zero written any way counts: "0", "0.00" and " 0 " all parse to 0 and are left out.
            return Float.parseFloat(value.trim()) == 0;
        } catch (NumberFormatException e) {
            // A non-numeric value is not treated as zero, so "abc" would still be shown as
            // "+abc积分".
            return false;
        }
    }
}
