// Stand-in for com.zcx.helper's RadioLineView: a wrapping row of item views of which one can be selected.
package com.zcx.helper.view.line;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * setList builds one view per item with getView and lays them out left to right, wrapping to a new
 * line when a row is full (with a gap of 20 design units between views and lines). Items with
 * isSelect get onOn, the others onOff. A tap selects that item alone (its isSelect set, the others
 * cleared) and reports it to the listener.
 */
public abstract class RadioLineView<T extends LineEntity> extends ViewGroup {

    private final List<T> list = new ArrayList<>();
    private OnItemSelectListener<T> onItemSelectListener;

    public RadioLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract View getView(T t);

    /** Styles a view as selected. */
    protected abstract void onOn(View view);

    /** Styles a view as not selected. */
    protected abstract void onOff(View view);

    public void setList(List<T> items) {
        removeAllViews();
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            View view = getView(list.get(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(view);
        }
        refresh();
    }

    public void setOnItemSelectListener(OnItemSelectListener<T> onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    private void select(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = i == position;
        }
        refresh();
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelect(position, list.get(position));
        }
    }

    private void refresh() {
        for (int i = 0; i < list.size() && i < getChildCount(); i++) {
            if (list.get(i).isSelect) {
                onOn(getChildAt(i));
            } else {
                onOff(getChildAt(i));
            }
        }
    }

    private int gap() {
        return ScaleScreenHelperFactory.getInstance().getWidthHeight(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int gap = gap();
        int x = 0, lineHeight = 0, height = 0, widest = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!lineEmpty && x + gap + w > maxWidth) {
                height += lineHeight + gap;
                x = 0;
                lineHeight = 0;
                lineEmpty = true;
            }
            x += (lineEmpty ? 0 : gap) + w;
            lineEmpty = false;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, x);
        }
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int gap = gap();
        int x = 0, y = getPaddingTop(), lineHeight = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!lineEmpty && x + gap + w > maxWidth) {
                y += lineHeight + gap;
                x = 0;
                lineHeight = 0;
                lineEmpty = true;
            }
            if (!lineEmpty) {
                x += gap;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineEmpty = false;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    public interface OnItemSelectListener<T> {
        void onItemSelect(int position, T item);
    }
}
