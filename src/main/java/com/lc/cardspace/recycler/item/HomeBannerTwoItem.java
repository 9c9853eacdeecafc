/*
 * Holds a list of ThemeBean entries, created empty so callers can append to it directly.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerTwoItem extends Item {
    public List<ThemeBean> homeBanenerItems = new ArrayList<>();
}
