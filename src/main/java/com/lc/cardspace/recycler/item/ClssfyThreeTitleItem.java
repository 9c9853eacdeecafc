/*
 * Plain holder of two strings, both null until set, with no behaviour.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 分类页右侧 二级分类标题，其下是它的三级分类 (ClssfyThreeItemItem)
 */
public class ClssfyThreeTitleItem extends Item {
    //二级分类id
    public String goods_classify_id;
    public String title;
}
