package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class MessageLogisticsItem extends Item{

    public String title;//	string	物流标题
    public String describe;//	string	物流详情
    public String date_time;//	string	物流时间
    public String price;//	string	是否显示抵日常用品

    /**
     * Only file defaults to an empty string; every other field starts null.
     */
    public String file="";
    public String jump_state;//跳转标识
    public String attach_id;//	对应参数
    public String express_number;//	string	物流订单编号
    public String express_value;
    public String express_type;//物流公司
}
