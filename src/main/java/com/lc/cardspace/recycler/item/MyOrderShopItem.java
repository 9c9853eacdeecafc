/*
 * Holds one entry's display and order values and implements Serializable, so it can be written
 * with Java serialization. lng and lat are doubles starting at 0.0, dada starts as "1", and every
 * other String starts null.
 */
package com.lc.cardspace.recycler.item;

import java.io.Serializable;

public class MyOrderShopItem implements Serializable {
    public String type;
    public String store_id;
    public String subtotal_price;
    public String store_name;
    public String status;
    public double lng;
    public double lat;
    public String logo;
    public String number;
    public String dada="1";
    public String phone;
    public String goods_style;
    public String invoice_type;
    public String subtotal_freight_price;
    public String order_attach_id;
    public String order_attach_number;
    public String express_value;
    public String express_number;
}
