/*
 * Collects an order header's data as public strings: consignee and delivery contacts, order and
 * attach ids, a five-part address, express details and integral totals. Only the remaining time is
 * numeric.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

//订单支付状态--6，取消（已关闭）状态--12
public class OrderTitleFrightItem extends Item {
    public String distribution_tel;
    public String consignee_name;
    public String consignee_phone;
    /**
     * A long that starts at 0, so an item that is never filled reads 0 here.
     */
    public long remaining_time = 0;
    public String status;
    public String group_activity_attach_id;
    public String order_attach_id;
    public String order_attach_number;
    public String order_type;
    public String address_province;
    public String address_city;
    public String address_area;
    public String address_street;
    public String address_details;
    public String express_number;
    public String distribution_type;
    public String has_pay_password;
    public String total_integral;
    public String subtotal_integral;
    public String dada;

    public String express_value;
}
