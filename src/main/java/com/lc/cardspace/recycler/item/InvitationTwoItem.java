package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * Three summary values, all kept as strings rather than numbers.
 */
public class InvitationTwoItem extends Item {
    public String people;//	string	人数
    public String pocket;//	string	红包/积分
    public String order;//	string	累计订单
}
