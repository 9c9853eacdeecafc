/*
 * Holds five strings. Only file has an initial value, an empty string, so the rest start null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class HotspotItem extends Item {
    public String title;
    public String file="";
    public String hits;
    public String article_id;
    public String goods_number;
}
