/*
 * Holds a goods id and a file string that starts empty rather than null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopBannerItem extends Item {
    public String goods_id;
    public String recomme_file = "";
}
