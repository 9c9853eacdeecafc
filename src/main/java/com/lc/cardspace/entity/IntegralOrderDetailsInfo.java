/*
 * Groups one integral order's good, title section and express section with a code and message; all
 * three sections start null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.OrderExpressItem;
import com.lc.cardspace.recycler.item.OrderTitleItem;

public class IntegralOrderDetailsInfo {

    public GoodItem goodItem;

    public OrderTitleItem orderTitleItem;

    public OrderExpressItem orderExpressItem;

    public int code;

    public String message;
}
