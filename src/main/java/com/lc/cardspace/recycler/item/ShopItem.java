/*
 * Holds a shop's title, description, logo, phone, member id, collect count and image list. Both
 * this class and its Image entries are Serializable.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopItem extends Item implements Serializable {
    public String title;
    //简介介绍
    public String description;
    public List<Image> list = new ArrayList<>();
    public String logo;
    //联系电话
    public String phone;
    public String member_id;
    public String collect_number;

    /**
     * Serializable as well, so the image list can be written out along with the shop.
     */
    public static class Image implements Serializable {
        public String thumb_img;
        public String id;
    }
}
