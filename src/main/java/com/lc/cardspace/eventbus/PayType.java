/*
 * Holds a single ShopPayTypeItem that stays null until assigned, since no constructor is declared.
 */
package com.lc.cardspace.eventbus;

import com.lc.cardspace.recycler.item.ShopPayTypeItem;

public class PayType {
    public ShopPayTypeItem shopPayTypeItem;
}
