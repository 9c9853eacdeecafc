/*
 * A generic AppHolderAdapter subclass that only passes the context to its parent and adds an
 * onSelected hook with an empty body.
 */
package com.lc.cardspace.adapter;

import android.content.Context;

import com.zcx.helper.adapter.AppHolderAdapter;

/**
 * @功能描述: 商品属性的adapter
 */
public class GoodAttributeAdapter<T, H extends AppHolderAdapter.ViewHolder<T>> extends AppHolderAdapter<T, H> {
    public GoodAttributeAdapter(Context context) {
        super(context);
    }

    public void onSelected() {
    }
}
