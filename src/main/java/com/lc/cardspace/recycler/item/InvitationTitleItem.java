/*
 * Holds a single qr string, null until assigned.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvitationTitleItem extends Item {
    public String qr;//	string	邀请人二维码
}
