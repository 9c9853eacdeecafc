/*
 * Holds one goods card's data: type and click type codes, prices, integrals and sales figures,
 * store and label data and a list of shops. Most values are strings; status is an int that reads 0
 * until set.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ThemeBean extends Item {

    /*1 普通商品 2,限时抢购, 3 团购, 4 拼团, 5 砍价, 6 新品首发*/
    public String type;

    /*1 普通商品点击跳转 2 分店点击跳转品 3 拼团商品点击*/
    public String clickType = "1";

    public String sales_volume;
    public String cut_price;
    public String max_price;
    public String min_integral;
    public String integrals;
    public String max_integral;

    public String integral;
    public String distance;

    public String shop_price;
    public String market_price;
    public String is_group;
    public String group_price;

    public String store_name;
    public String adv_id;
    public String is_limit;

    public String file;
    public String is_bargain;

    public String time_limit_price;
    /**
     * Starts as "0", so a missing sales count still holds a value rather than null.
     */
    public String sales = "0";
    public String title;

    public String shop;

    public String score;
    public String content;
    public String pay_type;

    public String volume;
    public int status;

    public String label;

    //店铺id
    public String store_id;

    /**
     * Starts empty rather than null.
     */
    public List<ShopItem1> listShop= new ArrayList<>();

    /**
     * Returns the stored code, which stays "1" unless setClickType or a direct write changes it.
     */
    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }
}
