/*
 * Holds an order header's status, express name, number and value, an int creation time, and the
 * receiver's name, phone and split address.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class OrderTitleItem extends Item {
    public String status;
    //快递
    public String express_name;
    public String express_number;
    public String express_value;
    public int create_time;
    //地址名字
    public String name;
    //地址电话
    public String phone;
    //地址

    public String province;
    public String city;
    public String area;
    public String street;
    public String address;


}
