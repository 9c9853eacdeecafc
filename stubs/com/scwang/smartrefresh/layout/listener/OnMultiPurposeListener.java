// Stand-in for SmartRefreshLayout 1.x's OnMultiPurposeListener: one listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener {
}
