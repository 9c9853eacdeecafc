// Stand-in for zcx-helper's CarItem: a cart row that can be checked for buying or for deleting.
package com.zcx.helper.adapter;

/**
 * Common base of ShopItem and GoodItem. isSelect is the check of the normal (buying) mode and
 * isDelete the check of the delete mode of an AppCarAdapter.
 */
public abstract class CarItem extends Item {
    public boolean isSelect;
    public boolean isDelete;
}
