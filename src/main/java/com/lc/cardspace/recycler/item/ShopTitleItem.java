package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopTitleItem extends Item {
    public String type;
    //收藏状态 1 收藏  2 未收藏
    public String collect;
    public String store_name;
    /**
     * logo, shop and back_image default to empty strings, so none is null before assignment.
     */
    public String logo = "";
    public String shop = "";
    public String store_id;
    public String back_image = "";
    //商家状态 1 入驻 2 等待审核 3 入驻失败 4 禁用
    public String state = "";

    //商家是否有填写相关分类 0 无 1 有
    public String goods_style = "0";

    public String status = "1";

}
