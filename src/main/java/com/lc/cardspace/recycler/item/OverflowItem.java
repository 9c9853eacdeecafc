/*
 * Adds nothing to Item, so only its class sets it apart from other items.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class OverflowItem extends Item {
}
