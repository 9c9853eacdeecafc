/*
 * Holds a list of CityItem entries, created empty so callers can add without a null check.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class HotCityItem extends Item {
    public List<CityItem> cityItems=new ArrayList<>();
}
