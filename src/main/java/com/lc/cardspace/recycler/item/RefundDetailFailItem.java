/*
 * Holds only the reason string for a failed refund.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailFailItem extends Item {
    public String reason;
}
