/*
 * Adapter for choosing one store among several: selectItem marks the given MultipleShopView as the
 * only selected one, refreshes the rows and then tells the OnItemSeletcCallBack.
 */
package com.lc.cardspace.adapter;

import android.content.Context;

import com.lc.cardspace.entity.MultipleShopView;
import com.lc.cardspace.recycler.view.MultipleShopViewHolder;
import com.zcx.helper.adapter.AppHolderAdapter;
import com.zcx.helper.util.UtilAsyHandler;

/**
 * 多门店选择adapter
 */
public class MultipleShopAdapter extends AppHolderAdapter<MultipleShopView, MultipleShopViewHolder> {

    private OnItemSeletcCallBack onItemSeletcCallBack;

    public MultipleShopAdapter(Context context, OnItemSeletcCallBack onItemSeletcCallBack) {
        super(context);
        this.onItemSeletcCallBack = onItemSeletcCallBack;

    }

    /**
     * 选中指定门店，其余取消选中
     */
    public void selectItem(final MultipleShopView multipleView, final boolean isShow) {
        new UtilAsyHandler() {
            @Override
            protected Object doHandler() {
                // Clears every item first and only then sets the chosen one; in the other order
                // the loop would clear the new choice too.
                for (int i = 0; i < list.size(); i++) {
                    // A failing entry is skipped, so the remaining items are still cleared.
                    try {
                        list.get(i).isSelect = false;
                    } catch (Exception e) {

                    }
                }
                multipleView.isSelect = true;

                return null;
            }

            @Override
            protected void doComplete(Object o) {
                // Refresh comes before the callback; isShow is passed on unchanged as showDial.
                notifyDataSetChanged();
                onItemSeletcCallBack.onItemClick(multipleView, isShow);
            }
        };
    }

    public interface OnItemSeletcCallBack {
        void onItemClick(MultipleShopView multipleView, boolean showDial);
    }
}
