/*
 * Holds one shipment's status, good and courier sections, an Item list for display, a status int
 * that starts at 0, a code and a message. The list starts empty; the three sections start null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.CourierItem;
import com.lc.cardspace.recycler.item.LogisticsGoodItem;
import com.lc.cardspace.recycler.item.LogisticsStatusItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailInfo {

    public List<Item> list = new ArrayList<>();

    public LogisticsStatusItem logisticsStatusItem;

    public LogisticsGoodItem logisticsGoodItem;

    public CourierItem courierItem;

    public int status = 0;

    public int code;

    public String message;
}
