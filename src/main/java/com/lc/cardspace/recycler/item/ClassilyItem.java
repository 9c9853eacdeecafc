/*
 * Plain holder for one category choice; isSelect starts false, so nothing shows as selected until
 * set.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 分类（店铺分类、积分商品分类、品牌分类）
 */
public class ClassilyItem extends Item {
    //分类id，"" 表示全部
    public String id;
    //上级分类id
    public String parenTid;
    public String title;
    //是否选中
    public boolean isSelect;
}
