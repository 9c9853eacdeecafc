/*
 * Holds one profit record as strings: type, file and avatar, buyer nickname, goods name, money and
 * price, order time and a distribution id.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ProfitConItem extends Item {
    public String type;
    public String file;
    public String nickname;
    public String goods_name;
    public String money;
    public String underOrder_time;
    public String distribution_id;
    public String avatar;
    public String price;
}
