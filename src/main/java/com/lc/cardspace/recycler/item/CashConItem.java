package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 提现记录的一行
 */
public class CashConItem extends Item {
    //提现金额
    public String money;
    //订单编号
    public String order;
    //提现时间
    public String time;
    //"0" 余额，其他 微信
    public String type;
    //"0" 提现中 "1" 成功 其他 失败
    public String state;
}
