/*
 * Holds a title, date, file, article and store ids, and a list of extra file strings that starts
 * empty.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopDynimicItem extends Item {
    public String title;
    public String date_time;
    public String file;
    public List<String> multiple_file = new ArrayList<>();
    public String article_id;
    public String store_id;
}
