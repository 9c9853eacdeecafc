/*
 * Holds four strings, all null until a caller assigns them.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class IntegralItem extends Item {
    public String avatar;
    public String nickname;
    public String pay_points;
    public String member_id;

}
