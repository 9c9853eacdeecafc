/*
 * Plain bean for one shop category entry, keeping id, name and selection state as strings behind
 * getters and setters; the setters store whatever they get, null included.
 */
package com.lc.cardspace.recycler.item;

/**
 * 店铺详情 左侧的商品分类. clickType "2" is the selected entry, "1" the others.
 */
public class ShopLeftBean {
    private String id;
    private String name;
    /**
     * Compared as a string, so any value other than "2" counts as not selected.
     */
    private String clickType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }
}
