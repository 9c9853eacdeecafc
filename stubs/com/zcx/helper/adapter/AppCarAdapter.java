// Stand-in for zcx-helper's AppCarAdapter: the cart adapter with shops, goods, selection, delete mode and totals.
package com.zcx.helper.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart list of ShopItems, their GoodItems and other rows. Goods and shops carry two checks:
 * isSelect (buying) and isDelete (delete mode); the mode set by deleteType decides which one the
 * selection calls and the holders work on. accounting() sums price * number and integral *
 * number over the goods checked for buying and reports them with the select-all state to the
 * ShopCarCallBack.
 */
public class AppCarAdapter extends AppRecyclerAdapter<Item> {

    /** True in delete mode. */
    protected boolean isDelete;

    private ShopCarCallBack shopCarCallBack;

    public AppCarAdapter(Context context) {
        super(context);
    }

    public void setShopCarCallBack(ShopCarCallBack shopCarCallBack) {
        this.shopCarCallBack = shopCarCallBack;
    }

    /** Enters (true) or leaves delete mode; the delete checks start cleared either way. */
    public void deleteType(boolean isDelete) {
        this.isDelete = isDelete;
        for (Item item : getList()) {
            if (item instanceof CarItem) {
                ((CarItem) item).isDelete = false;
            }
            if (item instanceof GoodItem && ((GoodItem) item).shopItem != null) {
                ((GoodItem) item).shopItem.isDelete = false;
            }
        }
        if (shopCarCallBack != null) {
            shopCarCallBack.onDeleteTypeChange(isDelete);
        }
        notifyDataSetChanged();
        accounting();
    }

    /** Checks or unchecks one good in the current mode; its shop is checked when all its goods are. */
    public void goodSelect(GoodItem goodItem, boolean select) {
        check(goodItem, select);
        ShopItem shopItem = goodItem.shopItem;
        if (shopItem != null) {
            boolean all = true;
            for (GoodItem good : shopItem.goods) {
                all &= checked(good);
            }
            check(shopItem, all);
        }
        notifyDataSetChanged();
        accounting();
    }

    /** Checks or unchecks a shop and all its goods in the current mode; call accounting() after. */
    public void shopSelect(ShopItem shopItem, boolean select) {
        check(shopItem, select);
        for (GoodItem good : shopItem.goods) {
            check(good, select);
        }
        notifyDataSetChanged();
    }

    /** Checks or unchecks every shop and good of the list in the current mode. */
    public void selectAll(boolean select) {
        for (Item item : getList()) {
            if (item instanceof CarItem) {
                check((CarItem) item, select);
            }
            if (item instanceof GoodItem && ((GoodItem) item).shopItem != null) {
                check(((GoodItem) item).shopItem, select);
            }
        }
        notifyDataSetChanged();
        accounting();
    }

    /**
     * Removes a good from the list and from its shop; a shop left without goods leaves the list
     * too.
     */
    public void deleteGood(GoodItem goodItem) {
        getList().remove(goodItem);
        ShopItem shopItem = goodItem.shopItem;
        if (shopItem != null) {
            shopItem.goods.remove(goodItem);
            if (shopItem.goods.isEmpty()) {
                getList().remove(shopItem);
            }
        }
        notifyDataSetChanged();
        accounting();
    }

    /** Hands the goods checked in the current mode, in list order, and the number of goods in the list. */
    public void getSelected(OnSelectedCallBack callBack) {
        List<GoodItem> selected = new ArrayList<>();
        int size = 0;
        for (Item item : getList()) {
            if (item instanceof GoodItem) {
                size++;
                if (checked((GoodItem) item)) {
                    selected.add((GoodItem) item);
                }
            }
        }
        callBack.onSelected(selected, size);
    }

    /**
     * Reports the select-all state of the current mode, the total price and points of the goods
     * checked for buying, and the end of the pass.
     */
    public void accounting() {
        float total = 0;
        int score = 0;
        int goods = 0;
        boolean all = true;
        for (Item item : getList()) {
            if (item instanceof GoodItem) {
                GoodItem good = (GoodItem) item;
                goods++;
                all &= checked(good);
                if (good.isSelect) {
                    total += good.price * good.number;
                    score += good.integral * good.number;
                }
            }
        }
        if (shopCarCallBack != null) {
            shopCarCallBack.onSelectAllChange(goods > 0 && all);
            shopCarCallBack.onTotalChange(total, score);
            shopCarCallBack.onAccountingEnd();
        }
    }

    private boolean checked(CarItem item) {
        return isDelete ? item.isDelete : item.isSelect;
    }

    private void check(CarItem item, boolean value) {
        if (isDelete) {
            item.isDelete = value;
        } else {
            item.isSelect = value;
        }
    }

    /** Receives the cart's state changes. */
    public abstract static class ShopCarCallBack {

        /** Whether every good of the list is checked in the current mode. */
        protected void onSelectAllChange(boolean selectAll) {
        }

        protected void onDeleteTypeChange(boolean isDelete) {
        }

        /** Total price and points of the goods checked for buying. */
        protected void onTotalChange(float total, int score) {
        }

        protected void onAccountingEnd() {
        }
    }

    public interface OnSelectedCallBack {
        void onSelected(List<GoodItem> selected, int size);
    }
}
