/*
 * Pairs a code and message with a list of adapter items that starts empty.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopClassfyInfo {
    public int code;
    public String message;
    public List<Item> list = new ArrayList<>();
}
