/*
 * Holds a list that starts empty plus several descriptive strings. Only file starts as an empty
 * string. Its GoodItem is the one from the entity package, not the adapter library's GoodItem that
 * OrderGoodItem extends.
 */
package com.lc.cardspace.recycler.item;

import com.lc.cardspace.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class HotTypeItem extends Item {
    public List<GoodItem> list=new ArrayList<>();
    public String title;
    public String content;
    public String adv_id;
    public String type;
    public String file="";
    public String goods_classify_id;

}
