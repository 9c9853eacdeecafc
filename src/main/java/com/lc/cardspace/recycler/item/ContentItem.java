package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.ShopItem;

/**
 * 收藏的文章. isDelete (from CarItem) is its check in delete mode.
 */
public class ContentItem extends GoodItem {
    public String collect_article_id;
    public String article_id;
    public String file;
    public String title;
    //收藏人数
    public String collect;
    public String date_time;
    //"1" 已失效
    public String is_invalid;

    public ContentItem(ShopItem shopItem) {
        super(shopItem);
    }
}
