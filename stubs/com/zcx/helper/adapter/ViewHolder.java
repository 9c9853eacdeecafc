// Stand-in for zcx-helper's ViewHolder: the row holder an AppRecyclerAdapter creates for an item class.
package com.zcx.helper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A subclass declares a constructor (AppRecyclerAdapter adapter, Context context, View itemView),
 * the layout of its row in resourceId() and fills the row in load(position, item). The adapter
 * inflates resourceId(), creates the holder on that view and binds its @BindView fields with
 * ButterKnife.bind(holder, itemView) before the first load.
 */
public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

    /** The adapter that created this holder. */
    protected AppRecyclerAdapter adapter;

    /** The adapter's context. */
    protected Context context;

    /** What the adapter was built with (a context, an activity or a fragment), e.g. for image loading. */
    protected Object object;

    public ViewHolder(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.context = context;
        this.object = adapter == null ? context : adapter.object;
    }

    /** Layout resource of the row. */
    protected abstract int resourceId();

    /** Fills the row for the item at position; called on every bind, so the row may be reused. */
    protected abstract void load(int position, T item);
}
