/*
 * Holds a list of nested Friend records, created empty. Friend is a static nested class that does
 * not extend Item, so its entries cannot be placed in a list typed by Item.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class InvitationFriendItem extends Item{
    public List<InvitationFriendItem.Friend> list = new ArrayList<>();

    public static class Friend {
        public String nickname;
        public String integral;
        public String price;
        public String date_time;
        public String title;
    }
}
