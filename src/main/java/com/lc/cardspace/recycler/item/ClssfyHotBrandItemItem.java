/*
 * Brand is a static nested class, so a brand can be created without an outer item.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页右侧 热门品牌；list starts empty.
 */
public class ClssfyHotBrandItemItem extends Item {
    public List<Brand> list = new ArrayList<>();

    /**
     * 一个品牌
     */
    public static class Brand extends Item {
        /**
         * String ids, null until set.
         */
        public String brand_id;
        public String brand_name;
        //品牌logo
        public String file;
    }
}
