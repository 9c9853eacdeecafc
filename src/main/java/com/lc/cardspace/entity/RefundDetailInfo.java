/*
 * Gathers an int code and message with one item object per section of a refund detail view, from
 * state and failure notes through express, address and money to the bottom row, plus a phone
 * string. No field has an initializer, so any section never assigned reads as null and needs a
 * check before use.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.AmendApplicationItem;
import com.lc.cardspace.recycler.item.RefundDetailAddressItem;
import com.lc.cardspace.recycler.item.RefundDetailBottomItem;
import com.lc.cardspace.recycler.item.RefundDetailExpressItem;
import com.lc.cardspace.recycler.item.RefundDetailExstateItem;
import com.lc.cardspace.recycler.item.RefundDetailFailItem;
import com.lc.cardspace.recycler.item.RefundDetailMoneyItem;
import com.lc.cardspace.recycler.item.RefundDetailTitleItem;
import com.lc.cardspace.recycler.item.RevokeAndChangeItem;

public class RefundDetailInfo {
    public int code;
    public String message;
    public RefundDetailExstateItem exstateItem;
    public RefundDetailFailItem failItem;
    public RevokeAndChangeItem revokeAndChangeItem;
    public AmendApplicationItem amendApplicationItem;
    public RefundDetailTitleItem refundDetailTitleItem;
    public RefundDetailExpressItem expressItem;
    public RefundDetailAddressItem addressItem;
    public RefundDetailMoneyItem moneyItem;
    public RefundDetailBottomItem bottomItem;
    public String phone;
}
