/*
 * Adapter item for one shop: display strings, coordinates, and two lists, shop goods and pictures.
 * Both lists start empty, so they can be iterated without a null check, and the image fields start
 * as empty strings rather than null.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopListItem extends Item {

    public String logo = "";
    public String brand_image = "";
    public String distance;
    public String store_name;
    public String store_id;
    public String address;
    public double lat, lng;
    public String collect;
    public List<ShopGoodsBean> shop_goods = new ArrayList<>();
    public List<PictureBean> pictureList = new ArrayList<>();

    public String type;
    public String file = "";

    public class PictureBean {
        public String file = "";
    }

    /**
     * Inner goods entry; being non-static, each instance is bound to an enclosing ShopListItem.
     */
    public class ShopGoodsBean {
        /**
         * is_bargain : 1 砍价
         * is_limit : 1 限时降价
         * is_group : 1 拼团
         */

        public String store_id;
        public String goods_id;
        public String goods_name;
        public String file = "";
        public String shop_price;
        /**
         * The three promotion flags are strings starting at "0", so an entry left unset counts as
         * no promotion.
         */
        public String is_bargain = "0";
        public String is_limit = "0";
        public String is_group = "0";

        /**
         * 拼团价
         */
        public String group_price = "0.00";
        /**
         * 砍价展示透明价格
         */
        public String cut_price = "0.00";
        /**
         * Like the other prices here, this is a String starting at "0.00", so any arithmetic must
         * parse it first.
         */
        public String time_limit_price = "0.00";
    }
}
