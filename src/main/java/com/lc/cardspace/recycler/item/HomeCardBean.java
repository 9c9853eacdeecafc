/*
 * Pairs a title string with a list of CardItem entries that starts empty.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class HomeCardBean extends Item {
    public String title;
    public List<CardItem> cardList = new ArrayList<>();
}
