/*
 * Pairs a title and content with a list of GoodItem entries that starts empty rather than null.
 */
package com.lc.cardspace.recycler.item;

import com.lc.cardspace.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class RecommendItem extends Item {
    public String title;
    public String content;

    public List<GoodItem> list = new ArrayList<>();
}
