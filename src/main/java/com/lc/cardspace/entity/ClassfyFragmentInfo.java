/*
 * Holds a status, a message, a display level and a non-null list of first-level entries.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ClassfyFragmentInfo {
    public int code;
    public String message;
    public String level;// 分类展示等级
    public List<ClassFyOneItem> classFyOneItems = new ArrayList<>();

    /**
     * Inner, non-static class, so each entry needs an enclosing ClassfyFragmentInfo.
     */
    public class ClassFyOneItem extends Item {
        public String goods_classify_id;
        public String adv_id;
        /**
         * thumb defaults to an empty string rather than null.
         */
        public String thumb = "";
        public String title;
        /**
         * isSelect marks the chosen entry locally and starts false.
         */
        public boolean isSelect;
    }
}
