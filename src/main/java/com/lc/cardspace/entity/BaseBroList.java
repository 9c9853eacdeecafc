/*
 * Packs entries into CollageingGroup rows of at most two each and appends every finished row to
 * this list.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.CollageBroItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;

public class BaseBroList  extends ArrayList<Item> {
    private CollageingGroup goodsItem;
    /**
     * A full row is flushed only when the next entry arrives, so last must be true on the final
     * call or the pending row is lost. For example, five entries give rows of 2, 2 and 1.
     */
    public void add(CollageBroItem.CollageingGroupList collageingGroupList, boolean last){
        if (goodsItem == null){
            goodsItem = new CollageingGroup();
        }
            if (goodsItem.list.size() ==2){
                this.add(goodsItem);
                goodsItem = new CollageingGroup();
            }
        goodsItem.list.add(collageingGroupList);
            if (last){
                this.add(goodsItem);
                goodsItem = null;
            }
    }
}
