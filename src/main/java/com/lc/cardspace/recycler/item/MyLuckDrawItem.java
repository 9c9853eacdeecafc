/*
 * Holds eight strings with no initializers, so each is null until a caller assigns it.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLuckDrawItem extends Item {
    public String prize_title;
    public String status;
    public String create_time;

    public String file;
    public String goods_type;
    public String express_number;
    public String express_value;
    public String order_id;

}
