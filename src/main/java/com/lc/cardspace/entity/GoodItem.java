/*
 * Holds one product's details as mutable public fields, mostly strings: prices, stock and sales
 * figures, attribute and tag lists, and cart data. Because it extends Item, instances can sit in
 * Item-typed collections. Because it is Serializable, a whole instance can be written as one
 * object.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodItem extends Item implements Serializable {

      public String id;

    /**
     * Starts as an empty string rather than null, as do products_id, cart_id and storagePayType,
     * so they can be read before anything sets them.
     */
    public String price = "";
    public String thumb_img;

    public String shop_price;

    public String products_id = "";

    public String cart_id = "";


    public float integral_ratio;

    public String storagePayType  = "";


    public List<String> impletionList = new ArrayList<>();


    /**
     * The group, bargain, limit, distributor and distribution flags are strings that start as "0".
     */
    public String is_group = "0";

    public String is_bargain = "0";

    public String is_limit = "0";

    public int discount;

    public String limit_price;

    public String cut_price;

    public String group_price;

    public String ratio;

    public String integral;

    public String is_vip;

    public String min_integral;

    public String max_integral;

    public String goods_number;


    public String pay_type;

    public String max_price;

    public String sales_volume;

    public List<GoodAttributeEntity> attrList = new ArrayList<>();

    public List<TagEntity> tagList = new ArrayList<>();

    public String group_num;

    public String number;

    public double exchange_num;

    public int star;

    public double available_sale;

    public String states;

    public String shop;

    public String title;

    public String type;

    public String up_shelf_time;

    public String down_shelf_time;

    public String shopName;

    public String freight_status;

    public String is_distributor = "0";

    public String is_distribution = "0";

    public boolean tabShop;

    public int cart_number;

    public String cart_file;

    public String attr;

    /**
     * Starts at 1, while every other int field starts at 0.
     */
    public int come = 1;

    public String group_success_num;

    public String member_id;

    public String store_id;

    public GoodItem() {
    }

    /**
     * Sets only the image and id; every other field keeps its initial value.
     */
    public GoodItem(String thumb_img, String id) {
        this.thumb_img = thumb_img;
        this.id = id;
    }
}
