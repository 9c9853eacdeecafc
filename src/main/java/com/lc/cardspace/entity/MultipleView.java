package com.lc.cardspace.entity;

/**
 * One option of a filter or sort choice: its id (-1 for the synthetic "全部分类"), its index in the
 * option list, the text shown and whether it is picked.
 */
public class MultipleView {

    public int id;
    public int position;
    public String name;
    public boolean isSelect;

    public MultipleView() {
    }

    public MultipleView(int id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }
}
