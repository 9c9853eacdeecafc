/*
 * Declares no fields of its own and only adds a separate Item subtype.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class MultiWntjItem extends Item {
}
