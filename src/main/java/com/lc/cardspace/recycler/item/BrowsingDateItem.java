package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 浏览记录 日期分组
 */
public class BrowsingDateItem extends Item {
    //该组的浏览日期
    public String date;
    //服务器的当天日期，用来判断是否为今天
    public String today;
}
