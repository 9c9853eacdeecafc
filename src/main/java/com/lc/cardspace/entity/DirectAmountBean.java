/*
 * Describes one selectable option with ids, name, code, type, price and price_y, plus a local
 * isSelect flag starting false.
 */
package com.lc.cardspace.entity;

public class DirectAmountBean {


    public int id;
    public String code;
    public String type;
    public boolean isSelect;
    /**
     * lables is typed Object, so check its runtime type before casting.
     */
    public Object lables;
    public String price;
    public int direct_goods_id;
    public String name;
    public String gy_name;

    public String price_y;
}
