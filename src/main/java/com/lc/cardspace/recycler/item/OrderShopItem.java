/*
 * Holds one shop's order data as public fields: seller and contact details, an address split into
 * province, city, area and street, express flags and numbers, and string-coded order, payment and
 * tax options. It extends the helper library's ShopItem by its full name, because this package
 * declares its own ShopItem class.
 */
package com.lc.cardspace.recycler.item;

/**
 * 订单详情 底部bottom中的shop布局
 */
public class OrderShopItem extends com.zcx.helper.adapter.ShopItem {
    //店铺售货员信息
    public boolean is_shop;
    public String name;
    //售货员id
    public String shop_id;
    public String phone;
    public String logo = "";
    public String shopname;
    public String status;
    public String original_price;
    /**
     * An int, unlike the other fields, so it reads 0 until it is assigned.
     */
    public int time;
    //地址
    public String province;
    public String city;
    public String area;
    public String street;
    public String address;
    //快递状态
    public boolean is_city;
    public boolean is_express;
    public String express_name;
    public String express_number;
    //若是定时达，连锁商家则显示立即配送
    public String type = "1";
    public String is_pay_delivery = "1";
    //快递id
    public String products_id = "";

    //订单类型 1 普通订单 2. 会员订单
    public String order_type = "1";
    public boolean isFirst = true;
    //记录先前的限时砍价的
    public String cut_activity_id;
    public String group_activity_id;
    //商品品是否支持增值税专票 1 不支持 2 支持
    public String is_add_value_tax = "1";

    //支付方式
    public String payType = "1";
}
