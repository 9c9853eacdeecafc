package com.lc.cardspace.conn;

/**
 * One entry of the category dropdown on the store search screen, built from ShopTitleList. The
 * leading "全部" entry has an empty id. type "2" marks the selected entry and "1" the others.
 */
public class ShopFenleiBean {
    private String id;      //分类ID
    private String name;    //分类名
    private String type;    //1 未选中  2 选中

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
