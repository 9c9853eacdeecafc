package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zcx.helper.adapter.CarItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the vlayout list sections whose rows can be checked: the cart dialog's goods, the
 * collected goods and shops, the browsing history and the voucher list. It holds the rows (l),
 * shows them one per line, and keeps two checks per row like the framework's cart adapter:
 * isSelect (choosing to buy) and isDelete (delete mode, see deleteType). accounting() redraws the
 * rows and reports the select-all state to the CarCallBack.
 * <p>
 * Subclasses inflate their row in onCreateViewHolder and bind it in onBindViewHolder; rows that
 * are not CarItems (date headers, titles ...) are never checked.
 */
public abstract class BaseCarAdapter<T extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * The rows, held by reference: a caller that passed its own list (NewShopCarDialog) sees every
     * change made here.
     */
    public ArrayList<Item> l;
    public Context context;
    /**
     * True in delete mode: rows show their delete check and a tap toggles isDelete.
     */
    public boolean isDeleteType;

    private LayoutHelper layoutHelper;
    private CarCallBack carCallBack;

    /**
     * @param layoutManager the manager of the list this section sits in; the section needs none
     *                      of it (its rows are laid out by its own LinearLayoutHelper)
     */
    public BaseCarAdapter(ArrayList<Item> l, Context context, VirtualLayoutManager layoutManager) {
        this.l = l == null ? new ArrayList<Item>() : l;
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public abstract T onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return l.size();
    }

    /**
     * Replaces the rows with the given ones (a refresh or a search).
     */
    public void setList(List<? extends Item> list) {
        l.clear();
        if (list != null) {
            l.addAll(list);
        }
        accounting();
    }

    /**
     * Appends the rows of the next page.
     */
    public void addList(List<? extends Item> list) {
        if (list != null) {
            l.addAll(list);
        }
        accounting();
    }

    public void setCarCallBack(CarCallBack carCallBack) {
        this.carCallBack = carCallBack;
    }

    /**
     * Enters (true) or leaves (false) delete mode. The delete checks start cleared either way.
     */
    public void deleteType(boolean isDeleteType) {
        this.isDeleteType = isDeleteType;
        for (Item item : l) {
            if (item instanceof CarItem) {
                ((CarItem) item).isDelete = false;
            }
        }
        accounting();
    }

    /**
     * Checks or unchecks one row in the current mode (isDelete in delete mode, else isSelect).
     */
    public void goodSelect(CarItem item, boolean select) {
        check(item, select);
        accounting();
    }

    /**
     * Checks or unchecks every row in the current mode (the bottom bar's select-all).
     */
    public void selectAll(boolean select) {
        for (Item item : l) {
            if (item instanceof CarItem) {
                check((CarItem) item, select);
            }
        }
        accounting();
    }

    /**
     * Takes a row out of the list, e.g. a cart good whose count went down to zero.
     */
    public void deleteGood(Item item) {
        l.remove(item);
        accounting();
    }

    /**
     * The rows checked in the current mode, in list order.
     */
    public List<CarItem> getSelected() {
        List<CarItem> selected = new ArrayList<>();
        for (Item item : l) {
            if (item instanceof CarItem && checked((CarItem) item)) {
                selected.add((CarItem) item);
            }
        }
        return selected;
    }

    /**
     * Redraws the rows, then tells the CarCallBack whether every checkable row is checked in the
     * current mode.
     */
    public void accounting() {
        notifyDataSetChanged();
        if (carCallBack == null) {
            return;
        }
        boolean all = true;
        int rows = 0;
        for (Item item : l) {
            if (item instanceof CarItem) {
                rows++;
                all &= checked((CarItem) item);
            }
        }
        carCallBack.onSelectAllChange(rows > 0 && all);
    }

    private boolean checked(CarItem item) {
        return isDeleteType ? item.isDelete : item.isSelect;
    }

    private void check(CarItem item, boolean value) {
        if (isDeleteType) {
            item.isDelete = value;
        } else {
            item.isSelect = value;
        }
    }

    /**
     * Told of the section's check state after every accounting().
     */
    public abstract static class CarCallBack {

        /** Whether every checkable row is checked in the current mode. */
        public void onSelectAllChange(boolean selectAll) {
        }
    }
}
