package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.CarItem;

/**
 * 收藏的店铺 (CollectShopBean.result.data). isDelete (from CarItem) is its check in delete mode.
 */
public class CollectShopItem extends CarItem {
    public String store_id;
    public String store_name;
    public String logo;
    //关注人数
    public String collect;
    //"0" 正常 "1" 已失效
    public String is_invalid;
}
