/*
 * Holds a list of NewHomeBannerBean entries, created empty.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class NewHomeSmallBean extends Item{
    public List<NewHomeBannerBean> list=new ArrayList<>();
}
