package com.lc.cardspace.view.indicator;

/**
 * One tab title of a CommonNavigator. The navigator tells it when its page becomes or stops being
 * the selected one.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
