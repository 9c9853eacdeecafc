package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 推荐类别里面的一个卡券类别. Every field is a string.
 */
public class CardItem extends Item {
    public String id;
    public String cat_name;
    //折扣说明
    public String discount;
    //图片地址数组的文本，可能是 "null" 或空
    public String img_array;
    //标签
    public String label;
    //"1" 直充，其他 卡密
    public String types;
    //"1" 时轮播只显示第二张图
    public String type_j;
}
