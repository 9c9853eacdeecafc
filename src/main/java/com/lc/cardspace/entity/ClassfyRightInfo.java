/*
 * Holds a status, a message, a general Item list and a ClassilyItem list, both lists starting
 * empty.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.ClassilyItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ClassfyRightInfo {
    public int code;
    public String message;
    public List<Item> list = new ArrayList<>();
    public List<ClassilyItem> classilyItems = new ArrayList<>();
}
