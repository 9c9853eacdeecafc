/*
 * Adds nothing to Item; only its class sets it apart.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class TypeChooseItem extends Item {

}
