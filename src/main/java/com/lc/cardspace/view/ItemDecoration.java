package com.lc.cardspace.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Coloured gaps between the items of a list or grid: a gap of dividerWidth dp between columns and
 * dividerHeight dp between rows, drawn in color. Outer edges get no gap, except the top of the
 * first row and the bottom of the last with setDrawBorderTopAndBottom(true).
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int horizontal;
    private final int vertical;
    private boolean drawBorderTopAndBottom;

    public ItemDecoration(Context context, int color, float dividerWidth, float dividerHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        horizontal = Math.round(dividerWidth * density);
        vertical = Math.round(dividerHeight * density);
    }

    public void setDrawBorderTopAndBottom(boolean drawBorderTopAndBottom) {
        this.drawBorderTopAndBottom = drawBorderTopAndBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemCount = state.getItemCount();
        int spanCount = 1;
        int column = 0;
        int spanSize = 1;
        int row = position;
        int lastRow = itemCount - 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
            lastRow = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        // Each of the spanCount columns gives up the same width, so all cells stay equal.
        int left = column * horizontal / spanCount;
        int right = horizontal - (column + spanSize) * horizontal / spanCount;
        int top = row == 0 && drawBorderTopAndBottom ? vertical : 0;
        int bottom = row < lastRow || drawBorderTopAndBottom ? vertical : 0;
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        // Fills the space each child's offsets add around it (outside its margins).
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            int innerLeft = child.getLeft() - lp.leftMargin + dx;
            int innerTop = child.getTop() - lp.topMargin + dy;
            int innerRight = child.getRight() + lp.rightMargin + dx;
            int innerBottom = child.getBottom() + lp.bottomMargin + dy;
            int left = innerLeft - manager.getLeftDecorationWidth(child);
            int top = innerTop - manager.getTopDecorationHeight(child);
            int right = innerRight + manager.getRightDecorationWidth(child);
            int bottom = innerBottom + manager.getBottomDecorationHeight(child);
            if (innerTop > top) {
                c.drawRect(left, top, right, innerTop, paint);
            }
            if (bottom > innerBottom) {
                c.drawRect(left, innerBottom, right, bottom, paint);
            }
            if (innerLeft > left) {
                c.drawRect(left, innerTop, innerLeft, innerBottom, paint);
            }
            if (right > innerRight) {
                c.drawRect(innerRight, innerTop, right, innerBottom, paint);
            }
        }
    }
}
