/*
 * Serializable set of strings for confirming a ticket purchase. Each field starts as an empty
 * string except order_type, which starts as "1", so no field reads as null.
 */
package com.lc.cardspace.entity;

import java.io.Serializable;

public class TicketConfirmData implements Serializable {
    public String store_id = "";
    public String price = "";
    public String number = "";
    public String goods_id = "";
    public String integral = "";
    public String pay_type = "";
    public String order_type = "1";
    public String attr = "";
    public String products_id = "";
    public String image = "";
    public String goods_attr = "";
    public String name = "";
}
