package com.lc.cardspace.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager whose height follows the page shown. Each page gives its view with
 * setViewForPosition (a fragment page does so once its view exists); resetHeight(position)
 * measures that page at the pager's width and makes the pager exactly as tall.
 */
public class AutoHeightViewPager extends ViewPager {

    private final SparseArray<View> pages = new SparseArray<>();

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Records the view of the page at position, for resetHeight. */
    public void setViewForPosition(View view, int position) {
        pages.put(position, view);
    }

    /** Sizes the pager to the page at position; nothing happens before that page gave its view. */
    public void resetHeight(int position) {
        View page = pages.get(position);
        if (page == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else if (params.height == height) {
            return;
        }
        params.height = height;
        setLayoutParams(params);
    }
}
