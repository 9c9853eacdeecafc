package com.lc.cardspace.view.indicator;

import android.view.View;

import java.util.List;

/**
 * The mark drawn under the titles of a CommonNavigator. It follows the pager's scrolling and is
 * given the laid-out title views so it knows where each tab is.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called after every layout of the titles, in tab order; the views' bounds are in the same
     * coordinates as the indicator's own.
     */
    void onPositionDataProvide(List<View> titleViews);
}
