/*
 * Abstract recycler adapter for a horizontal strip of ClassilyItem entries, each drawn by
 * ClassilyOneView. Its layout manager smooth-scrolls a target item to the centre of the strip,
 * more slowly than the default. notifyChanged refreshes the data, then uses a UtilAsyHandler to
 * find the selected item's index and log it. Subclasses supply onItemCallBack.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lc.cardspace.recycler.item.ClassilyItem;
import com.lc.cardspace.view.ClassilyOneView;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.util.UtilAsyHandler;

public abstract class ChangeInteGoodAdapter extends AppRecyclerAdapter {

    public ChangeInteGoodAdapter(Context context) {
        super(context);
        addItemHolder(ClassilyItem.class, ClassilyOneView.class);
    }

    @Override
    public RecyclerView.LayoutManager horizontalLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Returns the distance from the view's centre to the box's centre, so the
                        // target ends up centred. Example: a box of 0–1000 (centre 500) and a view
                        // of 800–1000 (centre 900) give -400.
                        return (boxStart+(boxEnd-boxStart)/2) - (viewStart+(viewEnd-viewStart)/2);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel. 100 over dpi is four times the default of 25
                        // over dpi: at 480 dpi that is about 0.21 ms per pixel, so 1000 px take
                        // about 208 ms.
                        return 100f/displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        return linearLayoutManager;
    }


    public void notifyChanged(RecyclerView recyclerView) {
        notifyDataSetChanged();
        new UtilAsyHandler<Integer>() {
            @Override
            protected Integer doHandler() {
                try {
                    // Waits 100 ms before scanning. The loop casts every list entry to
                    // ClassilyItem, so any other type throws.
                    Thread.sleep(100);
                    for (int i = 0; i < getItemCount(); i++) {
                        ClassilyItem classilyItem = (ClassilyItem) getList().get(i);
                        if (classilyItem.isSelect) {
                            return i;
                        }
                    }
                } catch (InterruptedException e) {
                }
                // Reached when no item is selected or the sleep is interrupted, so the result is 1
                // in both cases.
                return 1;
            }

            @Override
            protected void doComplete(Integer result) {
                Log.e("doComplete: ", "integer:" + result);
            }
        };

    }

    /**
     * Subclasses implement this to receive an item and its position.
     */
    public abstract void onItemCallBack(ClassilyItem goodItem, int position);

}
