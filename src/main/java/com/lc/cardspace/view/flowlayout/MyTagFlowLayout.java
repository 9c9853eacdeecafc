package com.lc.cardspace.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A MyFlowLayout filled with the tags of a MyTagAdapter. Tapping a tag reports it to the tag
 * listener and updates the selection: with a max select count of 1 the tapped tag replaces the
 * selected one, with a larger count (or -1, the default, for no limit) tags toggle until the count
 * is reached, and with 0 nothing is selected. Selection changes go to the select listener.
 */
public class MyTagFlowLayout extends MyFlowLayout {

    /** Told of every tap on a tag; the return value is not used by the layout. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, MyFlowLayout parent);
    }

    /** Told of the selected positions, in the order they were selected, after every change. */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private MyTagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();

    public MyTagFlowLayout(Context context) {
        super(context);
    }

    public MyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all tags with the adapter's and clears the selection.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(MyTagAdapter adapter) {
        mTagAdapter = adapter;
        mSelectedView.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i), count);
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, MyTagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * How many tags may be selected at once: 1 for single choice, -1 for any number, 0 for none.
     * Selections beyond a new lower limit are kept until unselected.
     */
    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    private void toggle(View view, int position) {
        if (mSelectedMax == 0 || mTagAdapter == null) {
            return;
        }
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, view);
        } else if (mSelectedMax == 1) {
            for (Integer old : mSelectedView) {
                mTagAdapter.unSelected(old, getChildAt(old));
            }
            mSelectedView.clear();
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, view);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, view);
        } else {
            return;
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new LinkedHashSet<>(mSelectedView));
        }
    }
}
