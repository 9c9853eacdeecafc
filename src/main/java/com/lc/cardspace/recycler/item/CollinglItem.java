package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 拼团详情 顶部的拼团商品信息 (CollageDetailBean.collinglItem). Every field but count_down is a
 * string.
 */
public class CollinglItem extends Item {
    public String goods_id;
    public String goods_name;
    public String file;
    //拼团价
    public String group_price;
    //单买价
    public String shop_price;
    //几人成团
    public String group_num;
    //拼团状态 0 拼团中 1 拼团成功 2 拼团失败
    public String status;
    //剩余时间，毫秒
    public long count_down;
}
