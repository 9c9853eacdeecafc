/*
 * Holds one gift record as an adapter Item. Its fields, all strings, are record and activity ids,
 * member, grant and receive ids, order number, point amounts, price, pay channel, hash,
 * timestamps, store name and nickname.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

public class GiftGivingItem extends Item {

    public String integral_raise_record_id;
    public String integral_raise_activity_id;
    public String member_id;
    public String grant_id;
    public String payment_order_number;
    public String gain_integral;
    public String create_time;
    public String update_time;
    public String delete_time;
    public String type;
    public String pay_channel;
    public String hash;
    public String price;
    public String integral;
    public String receive_id;
    public String grant_integral;
    public String store_name;
    public String nickname;
}
