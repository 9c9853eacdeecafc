/*
 * Describes one integral item: id, integral, name, url, price and add_number, plus a code and
 * message. It extends Item, and its advertItem is created with it.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.AdvertItem;
import com.zcx.helper.adapter.Item;

public class IntegralGoodInfo extends Item {


    public AdvertItem advertItem = new AdvertItem();


    public int code;

    public String id;

    public String integral;

    public String integral_name;

    public String message;

    public String url;

    public String price;

    public String add_number;

}
