// Stand-in for zcx-helper's AppHolderAdapter: a ListView / GridView BaseAdapter whose rows are drawn by a ViewHolder class.
package com.zcx.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Rows of type T drawn by holders of type H, the class given as the second type argument where
 * the adapter's class is declared (e.g. extends AppHolderAdapter&lt;ShareItem, Hodler&gt;). A new
 * row creates an H with its (AppHolderAdapter adapter) constructor, inflates its resourceId(),
 * binds it with ButterKnife and keeps it as the view's tag; every getView calls load.
 */
public class AppHolderAdapter<T, H extends AppHolderAdapter.ViewHolder<T>> extends BaseAdapter {

    protected Context context;

    protected List<T> list = new ArrayList<>();

    private Class<?> holderClass;

    public AppHolderAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows with a copy of the given list and redraws. */
    public void setList(List<T> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        View view = convertView;
        if (view == null || !holderClass().isInstance(view.getTag())) {
            holder = (H) AdapterReflect.construct(holderClass(), this, context);
            view = LayoutInflater.from(context).inflate(holder.resourceId(), parent, false);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (H) view.getTag();
        }
        holder.load(context, position, view, getItem(position));
        return view;
    }

    private Class<?> holderClass() {
        if (holderClass == null) {
            holderClass = AdapterReflect.typeArgument(getClass(), AppHolderAdapter.class, 1);
            if (holderClass == null) {
                throw new IllegalStateException(getClass().getName() + " does not name its ViewHolder class");
            }
        }
        return holderClass;
    }

    /** Holder of one row; fields annotated with @BindView are bound on the inflated row. */
    public abstract static class ViewHolder<T> {

        /** The adapter that created this holder. */
        protected AppHolderAdapter adapter;

        protected ViewHolder(AppHolderAdapter adapter) {
            this.adapter = adapter;
        }

        /** Layout resource of the row. */
        protected abstract int resourceId();

        /** Fills the row for the item at position; called on every getView, so the row may be reused. */
        protected abstract void load(Context context, int position, View itemView, T item);
    }
}
