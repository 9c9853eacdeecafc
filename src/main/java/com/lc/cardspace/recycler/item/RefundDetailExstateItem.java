package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailExstateItem extends Item {
    public String number;//快递单号
    public String name;//快递公司
    public String return_type;//退货地址 1折叠地址 2实体库
    public String address;//退货地址
    public String take_name;
    public String contacts_phone;
    public String take_id;
    /**
     * The status codes 1 to 8 are listed in the comment that closes this class.
     */
    public String state;
    public String time;
    //1审核中 2卖家不同意 3不退货退款 4待领取 5已上门取货 6商品已退货 7补发运费 后续无数据 8已退款
}
