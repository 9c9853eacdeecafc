/*
 * Holds a list of ThemeBean entries, the same shape as HomeBannerTwoItem, created empty.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class HotHotItem extends Item {
    public List<ThemeBean> homeBanenerItems=new ArrayList<>();
}
