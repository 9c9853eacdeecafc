/*
 * Gathers what the home screen shows into one object: banners, category and product lists, single
 * section items, a popup advert, cart count and discount, plus a status code and message. Some
 * lists start empty, while new_list, big_list, season_cate and word_list start null, so code
 * reading those must check for null first.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.BigItem;
import com.lc.cardspace.recycler.item.CopyrightItem;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.lc.cardspace.recycler.item.HomeBannerTwoItem;
import com.lc.cardspace.recycler.item.HomeCardBean;
import com.lc.cardspace.recycler.item.HomeWntjItem;
import com.lc.cardspace.recycler.item.HotHotItem;
import com.lc.cardspace.recycler.item.HotTypeItem;
import com.lc.cardspace.recycler.item.IntegralItem;
import com.lc.cardspace.recycler.item.NewItem;
import com.lc.cardspace.recycler.item.RushsItem;
import com.lc.cardspace.recycler.item.SalesItem;
import com.lc.cardspace.recycler.item.SeasonCateItem;
import com.lc.cardspace.recycler.item.Selected;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.lc.cardspace.recycler.item.WordItem;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo {

    public HomeBannerTwoItem homeBannerTwoItem;

    public String in_state;

    public RushsItem rushsItem;

    /**
     * Empty at construction, like typeAdapterList, goodList, goodItems and homeCardList.
     */
    public List<ThemeBean> banners = new ArrayList<>();

    public List<HotTypeItem> typeAdapterList = new ArrayList<>();

    /**
     * Null until assigned, unlike the lists initialised nearby.
     */
    public List<NewItem> new_list;

    public List<BigItem> big_list;

    public List<GoodsItem> goodList = new ArrayList<>();

    public ThemeBean themeBean;

    public HomeWntjItem homeWntjItem;

    public List<GoodItem> goodItems = new ArrayList<>();

    public IntegralItem integral;

    public SalesItem salesItem;

    public Selected selected;

    public CopyrightItem copyrightItem;

    public List<HomeCardBean> homeCardList = new ArrayList<>();
    public List<SeasonCateItem> season_cate;

    public HotHotItem hotHotItem;


    public String parameter;

    public List<WordItem> word_list;

    public int code;

    public String information;

    public String message;

    /**
     * Int fields such as cart_number and discount read 0 when never set.
     */
    public int cart_number;

    public String popup_adv_img;

    public String popup_adv_status;

    public String give_integral;

    public int discount;
}
