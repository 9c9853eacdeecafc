/*
 * Holds four strings and an is_lgn flag that starts false.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class NewHomeBannerBean extends Item {
    public String img;
    public String name;
    public String type;
    public String title;
    public  boolean is_lgn;
}
