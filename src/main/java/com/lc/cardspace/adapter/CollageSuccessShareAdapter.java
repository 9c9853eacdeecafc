/*
 * Holder adapter whose list is set at construction to the share targets from ShareItem.GetList,
 * each drawn through Hodler.
 */
package com.lc.cardspace.adapter;

import android.content.Context;

import com.lc.cardspace.recycler.item.ShareItem;
import com.lc.cardspace.recycler.view.Hodler;
import com.zcx.helper.adapter.AppHolderAdapter;

public class CollageSuccessShareAdapter extends AppHolderAdapter<ShareItem, Hodler> {

    public CollageSuccessShareAdapter(Context context) {
        super(context);
        setList(ShareItem.GetList());
    }


}
