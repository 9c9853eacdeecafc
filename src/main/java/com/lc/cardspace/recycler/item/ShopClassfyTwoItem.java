/*
 * Holds a list of Child categories that starts empty.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopClassfyTwoItem extends Item {
    public List<Child> list = new ArrayList<>();


    /**
     * Each Child keeps its id, title, parent id and store id, plus a link to a ShopClassfyOneItem.
     */
    public static class Child implements Serializable{
        public String id;
        public String title;
        public String parenTid;
        public String store_id;
        public ShopClassfyOneItem titleItem;
    }
}
