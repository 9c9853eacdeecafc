/*
 * Groups a state string with five lists of banner, small, top, bottom and hotspot entries. Each
 * list starts empty, so entries can be added without first checking for null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class SalesItem extends Item {
    public String in_state;
    public List<NewHomeBannerBean> list = new ArrayList<>();
    public List<NewHomeSmallBean> smallist = new ArrayList<>();
    public List<NewHomeBannerBean> list_top = new ArrayList<>();
    public List<NewHomeBannerBean> list_bottom = new ArrayList<>();
    public List<HotspotItem> hotspotItems = new ArrayList<>();

}
