package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 分类页 / 砍价列表顶部的广告图
 */
public class ClssfyImageItem extends Item {
    //图片地址
    public String file;
    //跳转类型
    public String type;
    //跳转内容（商品id、链接等，随 type 而定）
    public String content;
}
