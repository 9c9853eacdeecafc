/*
 * Holds five strings for one record, all null until a caller assigns them.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class LotteryRecordItem extends Item {

    public String member_id;
    public String nickname;
    public String lottery_time;
    public String phone;
    public String prize_title;
}
