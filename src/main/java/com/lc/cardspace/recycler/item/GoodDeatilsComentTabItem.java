package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 商品评价 顶部的分类统计；position is the selected tab.
 */
public class GoodDeatilsComentTabItem extends Item {
    public int position;
    //全部
    public String all;
    //好评
    public String good;
    //中评
    public String medium;
    //差评
    public String negative;
    //有图
    public String file;
    //视频
    public String video;
}
