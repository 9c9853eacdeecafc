/*
 * Carries an int type code with at most one style item. The three constructors set type alone,
 * type with styleItem, or type with smallItem, so a freshly built instance has no more than one
 * non-null item.
 */
package com.lc.cardspace.eventbus;

import com.lc.cardspace.recycler.item.ShopStyleItem;
import com.lc.cardspace.recycler.item.ShopStyleSmallItem;

public class NewShopStyle {
    /**
     * 1-切换 2-切换尾部 3-移动顶部  4-删除  5-单样式  6-大样式
     * 大样式切换小样式
     */
    public int type;
    public ShopStyleItem styleItem;
    public ShopStyleSmallItem smallItem;

    public NewShopStyle(int type) {
        this.type = type;
    }

    public NewShopStyle(int type, ShopStyleItem styleItem) {
        this.type = type;
        this.styleItem = styleItem;
    }

    public NewShopStyle(int type, ShopStyleSmallItem smallItem) {
        this.type = type;
        this.smallItem = smallItem;
    }
}
