/*
 * Child is static, so third-level entries are created on their own; thumb defaults to empty text,
 * the other fields to null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页右侧 一个二级分类下的三级分类格子；list starts empty.
 */
public class ClssfyThreeItemItem extends Item {
    public List<Child> list = new ArrayList<>();

    /**
     * 一个三级分类
     */
    public static class Child extends Item {
        public String goods_classify_id;
        public String title;
        //分类图标
        public String thumb = "";
    }
}
