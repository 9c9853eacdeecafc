package com.lc.cardspace.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the tag views of a MyTagFlowLayout, one per item, and restyles a tag when the layout
 * selects or unselects it.
 */
public abstract class MyTagAdapter<T> {

    private final List<T> mTagDatas;

    /**
     * A null list shows no tags.
     */
    public MyTagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * The view of tag {@code position} showing {@code t}; {@code count} is the number of tags.
     */
    public abstract View getView(MyFlowLayout parent, int position, T t, int count);

    /**
     * Called when tag {@code position} becomes selected; by default the view is left as it is.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when tag {@code position} stops being selected; by default the view is left as it is.
     */
    public void unSelected(int position, View view) {
    }
}
