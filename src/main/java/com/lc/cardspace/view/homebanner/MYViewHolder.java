package com.lc.cardspace.view.homebanner;

import android.content.Context;
import android.view.View;

/**
 * One page of a HomeBannerView: makes the page's view once, then fills it with an item.
 */
public interface MYViewHolder<T> {

    /**
     * Returns the page view; the banner sizes it to the whole page.
     */
    View createView(Context context);

    /**
     * Shows {@code data}, the item at {@code position} of the banner's list, in the view made by
     * createView.
     */
    void onBind(Context context, int position, T data);
}
