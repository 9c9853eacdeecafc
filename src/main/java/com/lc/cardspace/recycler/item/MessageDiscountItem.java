package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class MessageDiscountItem extends Item {

    public String title;
    public String describe;
    public String date_time;

    public String file;
    public String jump_state;//	跳转参数
    public String attach_id;//	string	对应id
    public String express_number;//	string	物流数据
    public String express_value;//	string	物流公司

    /**
     * Both times are raw strings, so any countdown from them has to parse both first.
     */
    public String end_time;//倒计时
    public String current_time;//当前时间
}
