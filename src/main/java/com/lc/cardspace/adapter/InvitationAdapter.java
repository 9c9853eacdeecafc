/*
 * Recycler adapter for the invitation screen. Through addItemHolder it pairs four item classes
 * (title, two, friend and rule) each with its view class. A new row kind needs one more
 * addItemHolder pair here.
 */
package com.lc.cardspace.adapter;

import com.lc.cardspace.recycler.item.InvitationFriendItem;
import com.lc.cardspace.recycler.item.InvitationRuleItem;
import com.lc.cardspace.recycler.item.InvitationTitleItem;
import com.lc.cardspace.recycler.item.InvitationTwoItem;
import com.lc.cardspace.recycler.view.InvitationFriendView;
import com.lc.cardspace.recycler.view.InvitationRuleView;
import com.lc.cardspace.recycler.view.InvitationTitleView;
import com.lc.cardspace.recycler.view.InvitationTwoView;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class InvitationAdapter extends AppRecyclerAdapter {

    public InvitationAdapter(Object context) {
        super(context);
        addItemHolder(InvitationTitleItem.class, InvitationTitleView.class);
        addItemHolder(InvitationTwoItem.class, InvitationTwoView.class);
        addItemHolder(InvitationFriendItem.class, InvitationFriendView.class);
        addItemHolder(InvitationRuleItem.class, InvitationRuleView.class);
    }
}
