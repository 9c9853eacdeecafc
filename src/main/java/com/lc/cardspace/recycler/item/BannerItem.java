package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图；list starts empty and holds the banners in response order.
 */
public class BannerItem extends Item {
    public List<ThemeBean> list = new ArrayList<>();
}
