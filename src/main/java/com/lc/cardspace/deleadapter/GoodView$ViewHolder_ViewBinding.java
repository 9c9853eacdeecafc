/*
 * Fills the view fields of a GoodView.ViewHolder from an inflated row and later clears them, as
 * ButterKnife's Unbinder. The constructor runs once per holder. It looks up each field's view by
 * resource id inside the source view and casts it to the field's type. unbind reverses that by
 * nulling every field. The holder reference kept in target is the only state, and it allows one
 * bind followed by at most one unbind.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class GoodView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being populated. The constructor sets it and unbind resets it to null, and unbind
     * uses it as the marker that the bindings are still live.
     */
    private GoodView.ViewHolder target;

    /**
     * Must run on the UI thread, and source is the row root whose descendants every lookup below
     * searches by id. A missing view, or a view of another class, makes the ButterKnife helper
     * throw IllegalStateException with the quoted field description in its message. So a layout
     * edit that drops any of these ids fails when the holder is created.
     */
    @UiThread
    public GoodView$ViewHolder_ViewBinding(GoodView.ViewHolder target, View source) {
        this.target = target;

        target.pic1 = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_pic, "field 'pic1'", ImageView.class);
        // This id carries a different prefix from its neighbours but is still resolved inside the
        // same source view, so the row layout must contain it as well.
        target.numberbg2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_numberbg2, "field 'numberbg2'", ImageView.class);
        target.collagebg = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_collagebg, "field 'collagebg'", ImageView.class);
        target.cutiv = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_cutiv, "field 'cutiv'", ImageView.class);
        target.sales = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_sale, "field 'sales'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_title, "field 'title'", TextView.class);
        target.tabs1 = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_tab, "field 'tabs1'", LinearLayout.class);
        target.normal = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_normal, "field 'normal'", RelativeLayout.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_shopname, "field 'shopname'", TextView.class);
        target.goshop = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_goshop, "field 'goshop'", TextView.class);
        target.price1 = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_price, "field 'price1'", TextView.class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_integral, "field 'integral'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_add, "field 'add'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_money, "field 'money'", TextView.class);
        target.addcar = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_addcar, "field 'addcar'", RelativeLayout.class);
        target.collage = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_collage, "field 'collage'", RelativeLayout.class);
        target.cut = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_cut, "field 'cut'", RelativeLayout.class);
        target.collageNumber = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_number, "field 'collageNumber'", TextView.class);
        target.bt = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_bt, "field 'bt'", TextView.class);
        target.collageMoney = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_collagemoney, "field 'collageMoney'", TextView.class);
        target.collagesinglemoney = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_collagesinglemoney, "field 'collagesinglemoney'", TextView.class);
        target.cutprice = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_cutprice, "field 'cutprice'", TextView.class);
        target.cutPldPrice = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_cutPldPrice, "field 'cutPldPrice'", TextView.class);
        target.ll_normal_tag = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_tag, "field 'll_normal_tag'", LinearLayout.class);
        target.ll_collage_tab = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_collage_tab, "field 'll_collage_tab'", LinearLayout.class);
        target.ll_collage_tag = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_collage_tag, "field 'll_collage_tag'", LinearLayout.class);
        target.ll_cut_tab = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_cut_tab, "field 'll_cut_tab'", LinearLayout.class);
        target.ll_cut_tag = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_cut_tag, "field 'll_cut_tag'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied to a local and the field is nulled before any clearing, so a second
        // call finds null and throws instead of running again.
        GoodView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each reference is dropped so the holder no longer points at the row's views. The fields
        // must not be read until a new binding fills them.
        target.pic1 = null;
        target.numberbg2 = null;
        target.collagebg = null;
        target.cutiv = null;
        target.sales = null;
        target.title = null;
        target.tabs1 = null;
        target.normal = null;
        target.shopname = null;
        target.goshop = null;
        target.price1 = null;
        target.integral = null;
        target.add = null;
        target.money = null;
        target.addcar = null;
        target.collage = null;
        target.cut = null;
        target.collageNumber = null;
        target.bt = null;
        target.collageMoney = null;
        target.collagesinglemoney = null;
        target.cutprice = null;
        target.cutPldPrice = null;
        target.ll_normal_tag = null;
        target.ll_collage_tab = null;
        target.ll_collage_tag = null;
        target.ll_cut_tab = null;
        target.ll_cut_tag = null;
    }
}
