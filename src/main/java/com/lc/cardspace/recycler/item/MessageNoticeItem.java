/*
 * Holds display strings plus an int type, which starts at 0. Every String field has no
 * initializer, so each starts null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class MessageNoticeItem extends Item {

    public String title;
    public String describe;

    public String date_time;
    public int type;

    public String file;
    public String jump_state;
    public String attach_id;
    public String express_number;
    public String express_value;
}
