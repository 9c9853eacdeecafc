package com.lc.cardspace.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A MyFlowLayout filled with the tags of a MyTagAdapter. Tapping a tag reports it to the tag
 * listener and toggles its selection, which the adapter shows.
 */
public class MyTagFlowLayout extends MyFlowLayout {

    /** Told of every tap on a tag; the return value is not used by the layout. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, MyFlowLayout parent);
    }

    private MyTagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private final Set<Integer> mSelectedView = new HashSet<>();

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

    private void toggle(View view, int position) {
        if (mSelectedView.remove(position)) {
            mTagAdapter.unSelected(position, view);
        } else {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, view);
        }
    }
}
