package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 城市；also posted on the EventBus when the user picks a city.
 */
public class CityItem extends Item {
    //城市名，"全国" 表示不限城市
    public String name;

    public CityItem(String name) {
        this.name = name;
    }
}
