package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class InstructionsOrderMoneyItem extends Item {

    public String goodmoney;//	string	金额
    public String pocketmoney;//	string	金额
    public String couponmoney;//	string	金额
    public String jf="0";//	string	积分

    /**
     * Held as a float, unlike the string amounts above, and starts at 0.
     */
    public float payMoney;
}
