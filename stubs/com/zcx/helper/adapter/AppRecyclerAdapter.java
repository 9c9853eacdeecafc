// Stand-in for zcx-helper's AppRecyclerAdapter: a RecyclerView adapter that maps item classes to view holder classes.
package com.zcx.helper.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Rows are Items. addItemHolder(itemClass, holderClass) says which ViewHolder draws an item class
 * (an item whose class has no entry uses the entry of its nearest registered superclass). The
 * holder is created reflectively with its (adapter, context, itemView) constructor on the inflated
 * resourceId() layout, bound with ButterKnife, and load(position, item) runs on every bind.
 */
public class AppRecyclerAdapter<T extends Item> extends RecyclerView.Adapter<ViewHolder> {

    /** What the adapter was built with: a context, an activity or a fragment. */
    protected Object object;

    protected Context context;

    private final List<T> list = new ArrayList<>();

    private final List<Class<? extends Item>> itemClasses = new ArrayList<>();

    private final List<Class<? extends ViewHolder>> holderClasses = new ArrayList<>();

    private final Map<Class<?>, Integer> layouts = new HashMap<>();

    /**
     * @param object a Context, or a support / platform Fragment whose activity gives the context
     */
    public AppRecyclerAdapter(Object object) {
        this.object = object;
        this.context = contextOf(object);
    }

    private static Context contextOf(Object object) {
        if (object instanceof Context) {
            return (Context) object;
        }
        if (object instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) object).getActivity();
        }
        if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        }
        return null;
    }

    /** Draws every item of itemClass with a holderClass holder; a later call for the same class wins. */
    public void addItemHolder(Class<? extends Item> itemClass, Class<? extends ViewHolder> holderClass) {
        int index = itemClasses.indexOf(itemClass);
        if (index >= 0) {
            holderClasses.set(index, holderClass);
        } else {
            itemClasses.add(itemClass);
            holderClasses.add(holderClass);
        }
        notifyDataSetChanged();
    }

    /** Replaces the rows with a copy of the given list and redraws. */
    public void setList(List<T> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The adapter's own row list; changes made to it show after notifyDataSetChanged(). */
    public List<T> getList() {
        return list;
    }

    /**
     * Hands the rows that are instances of the callback's type argument, in list order, to
     * onItemList, and then the one at the callback's index (if it was given and exists) to
     * onItem. Runs at once on the calling thread.
     */
    @SuppressWarnings("unchecked")
    public <I> void getItem(GetItemCallBack<I> callBack) {
        Class<?> type = AdapterReflect.typeArgument(callBack.getClass(), GetItemCallBack.class, 0);
        List<I> found = new ArrayList<>();
        for (T item : list) {
            if (type == null || type.isInstance(item)) {
                found.add((I) item);
            }
        }
        callBack.onItemList(found);
        if (callBack.index >= 0 && callBack.index < found.size()) {
            callBack.onItem(found.get(callBack.index));
        }
    }

    public RecyclerView.LayoutManager verticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public RecyclerView.LayoutManager horizontalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** The index of the item's registration, found by its class and then its superclasses. */
    @Override
    public int getItemViewType(int position) {
        T item = list.get(position);
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            int index = itemClasses.indexOf(c);
            if (index >= 0) {
                return index;
            }
        }
        throw new IllegalStateException("No view holder added for " + item.getClass().getName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends ViewHolder> holderClass = holderClasses.get(viewType);
        Context inflateContext = context != null ? context : parent.getContext();
        View itemView = LayoutInflater.from(inflateContext).inflate(layoutOf(holderClass, inflateContext), parent, false);
        ViewHolder holder = AdapterReflect.construct(holderClass, this, itemView, inflateContext, object);
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.load(position, list.get(position));
    }

    /**
     * resourceId() of a holder class. It is an instance method, so it is read once from a holder
     * made on a bare View and kept for the class.
     */
    private int layoutOf(Class<? extends ViewHolder> holderClass, Context inflateContext) {
        Integer layout = layouts.get(holderClass);
        if (layout == null) {
            layout = AdapterReflect.construct(holderClass, this, new View(inflateContext), inflateContext, object).resourceId();
            layouts.put(holderClass, layout);
        }
        return layout;
    }

    /**
     * Receives rows of one class from getItem: the class is this callback's type argument, e.g.
     * new GetItemCallBack&lt;Address&gt;() { ... }. Built with an index, onItem also gets the
     * row at that index among them.
     */
    public abstract static class GetItemCallBack<I> {

        final int index;

        public GetItemCallBack() {
            this(-1);
        }

        public GetItemCallBack(int index) {
            this.index = index;
        }

        public void onItemList(List<I> list) {
        }

        public void onItem(I item) {
        }
    }
}
