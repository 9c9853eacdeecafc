/*
 * Holds a goods classify id, web file and title as strings.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class SeasonCateItem extends Item {
    public String goods_classify_id;
    public String web_file;
    public String title;
}
