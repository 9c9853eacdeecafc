package com.lc.cardspace.view.indicator;

import android.content.Context;

/**
 * Supplies a CommonNavigator with its tabs: how many there are, a title view for each and the
 * indicator drawn under them.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /**
     * The title of tab {@code index}; it must be a View (e.g. SimplePagerTitleView).
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator under the titles, a View, or null for none.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
