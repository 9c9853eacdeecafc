/*
 * Bundles an int type, an int page and a SmartRefreshLayout reference; the single constructor
 * takes all three in that order.
 */
package com.lc.cardspace.eventbus;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewShopEvent {
    public SmartRefreshLayout smartRefreshLayout;
    public int type, page;

    public NewShopEvent(int type, SmartRefreshLayout smartRefreshLayout, int page) {
        this.type = type;
        this.smartRefreshLayout = smartRefreshLayout;
        this.page = page;
    }
}
