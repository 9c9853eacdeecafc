/*
 * Binds every view field of TwoListGoodsView.ViewHolder to its child inside an inflated row view
 * and later releases them. The constructor looks up each resource id under the source view with
 * Utils.findRequiredViewAsType. That call casts the view to the requested widget class and throws
 * if the view is missing or has another type, naming the field in the quoted description. unbind
 * first detaches the stored holder and then nulls every field, so calling it a second time throws.
 * The holder's view fields are usable only between construction and unbind.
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

public class TwoListGoodsView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is non-null from construction until the first unbind, and
   * unbind uses that null state to detect a repeated call.
   */
  private TwoListGoodsView.ViewHolder target;

  /**
   * Must run on the UI thread, as the annotation states. The source is the root that all ids are
   * searched under: the itemView passed to ButterKnife.bind in the holder's constructor.
   */
  @UiThread
  public TwoListGoodsView$ViewHolder_ViewBinding(TwoListGoodsView.ViewHolder target, View source) {
    // Stored before any lookup so that unbind can reach the same holder later, even though the
    // lookups write straight into target.
    this.target = target;

    // Left-column views: picture, tag row, price, sales, title and distribution badge. A failed
    // lookup throws here and aborts the whole binding, so no field after it is set.
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_pic, "field 'pic1'", ImageView.class);
    target.tabs1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_tab, "field 'tabs1'", LinearLayout.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_price, "field 'price1'", TextView.class);
    target.sale1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_sale, "field 'sale1'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_title, "field 'title1'", TextView.class);
    target.dist1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_dist, "field 'dist1'", ImageView.class);
    // bg1 is the left item's container and normal1 its plain panel. onBindViewHolder hides bg1
    // whenever binding the left item fails.
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item, "field 'bg1'", LinearLayout.class);
    target.normal1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_normal, "field 'normal1'", LinearLayout.class);
    // Limit panel of the left column. Its add-to-cart container limitAddcar1 is read later by
    // child index, so the layout must keep an ImageView as its first child.
    target.limit1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit, "field 'limit1'", LinearLayout.class);
    target.limittab1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_tab, "field 'limittab1'", LinearLayout.class);
    target.limitprice1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_price, "field 'limitprice1'", TextView.class);
    target.limitAddcar1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_addcar, "field 'limitAddcar1'", RelativeLayout.class);
    // Limit panel of the right column. These fields are named with a 2 suffix, unlike the
    // unsuffixed fields for the left item's collage and cut panels below.
    target.limit2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit2, "field 'limit2'", LinearLayout.class);
    target.limittab2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_tab2, "field 'limittab2'", LinearLayout.class);
    target.limitprice2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_price2, "field 'limitprice2'", TextView.class);
    target.limitAddcar2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_addcar2, "field 'limitAddcar2'", RelativeLayout.class);
    // Collage panel views for the left item, plus collageNumberBg2 and bt2, which onBindViewHolder
    // uses for the right item.
    target.collage = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collage, "field 'collage'", RelativeLayout.class);
    target.collageNumber = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_number, "field 'collageNumber'", TextView.class);
    target.collageNumberBg = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_numberbg, "field 'collageNumberBg'", ImageView.class);
    target.collageNumberBg2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_numberbg2, "field 'collageNumberBg2'", ImageView.class);
    target.collageMoney = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collagemoney, "field 'collageMoney'", TextView.class);
    target.bt2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_bt2, "field 'bt2'", TextView.class);
    target.collagesinglemoney = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collagesinglemoney, "field 'collagesinglemoney'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_bt, "field 'bt'", TextView.class);
    // Cut panel of the left item and the left add-to-cart container. The container's first child
    // is also cast to ImageView when bound.
    target.cut = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cut, "field 'cut'", RelativeLayout.class);
    target.cutprice = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutprice, "field 'cutprice'", TextView.class);
    target.cutPldPrice = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutPldPrice, "field 'cutPldPrice'", TextView.class);
    target.addCar = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_addcar, "field 'addCar'", RelativeLayout.class);
    // Right-column counterparts of the left picture, badge, tags, price, title, sales, container
    // and panels. Field names differ in places, e.g. collageiv versus collageiv2.
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_pic2, "field 'pic2'", ImageView.class);
    target.dist2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_dist2, "field 'dist2'", ImageView.class);
    target.collageiv = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collageiv, "field 'collageiv'", ImageView.class);
    target.cutiv = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutiv, "field 'cutiv'", ImageView.class);
    target.tabs2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_tab2, "field 'tabs2'", LinearLayout.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_price2, "field 'price2'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_title2, "field 'title2'", TextView.class);
    target.sale2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_sale2, "field 'sale2'", TextView.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item2, "field 'bg2'", LinearLayout.class);
    target.normal2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_normal2, "field 'normal2'", LinearLayout.class);
    target.addCar2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_addcar2, "field 'addCar2'", RelativeLayout.class);
    target.collage2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collage2, "field 'collage2'", RelativeLayout.class);
    target.collageNumber2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_number2, "field 'collageNumber2'", TextView.class);
    target.collageMoney2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collagemoney2, "field 'collageMoney2'", TextView.class);
    target.collagesinglemoney2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collagesinglemoney2, "field 'collagesinglemoney2'", TextView.class);
    target.cut2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cut2, "field 'cut2'", RelativeLayout.class);
    target.cutprice2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutprice2, "field 'cutprice2'", TextView.class);
    target.cutPldPrice2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutPldPrice2, "field 'cutPldPrice2'", TextView.class);
    target.cutiv2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutiv2, "field 'cutiv2'", ImageView.class);
    target.collageiv2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collageiv2, "field 'collageiv2'", ImageView.class);
    // The four tag rows that setDate fills for the collage and cut panels, for both columns.
    target.ll_collage_tab1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collage_tab, "field 'll_collage_tab1'", LinearLayout.class);
    target.ll_cut_tab1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cut_tab, "field 'll_cut_tab1'", LinearLayout.class);
    target.ll_collage_tab2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collage_tab2, "field 'll_collage_tab2'", LinearLayout.class);
    target.ll_cut_tab2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cut_tab2, "field 'll_cut_tab2'", LinearLayout.class);
    // Strike-through original-price texts of the limit panels. The ids here are not prefixed like
    // the others, so renaming layout ids must keep these in step.
    target.tv_limit_original_1 = Utils.findRequiredViewAsType(source, R.id.tv_limit_original_1, "field 'tv_limit_original_1'", TextView.class);
    target.tv_limit_original_2 = Utils.findRequiredViewAsType(source, R.id.tv_limit_original_2, "field 'tv_limit_original_2'", TextView.class);
    // Integral, add and money texts for each column. On the right column,
    // PayStatusUtils.setPayType writes into these three.
    target.integral1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_integral1, "field 'integral1'", TextView.class);
    target.add1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_add1, "field 'add1'", TextView.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_money1, "field 'money1'", TextView.class);
    target.integral2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_integral2, "field 'integral2'", TextView.class);
    target.add2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_add2, "field 'add2'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_money2, "field 'money2'", TextView.class);
  }

  /**
   * Releases the view references so that a recycled or discarded holder no longer points into the
   * row's view tree. A second call on the same binding throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the field can be cleared before the views are. The next call
    // then finds null and throws rather than nulling an already cleared holder.
    TwoListGoodsView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field. Adding or removing a bound view means changing both
    // lists, or the holder keeps a stale reference after unbind.
    target.pic1 = null;
    target.tabs1 = null;
    target.price1 = null;
    target.sale1 = null;
    target.title1 = null;
    target.dist1 = null;
    target.bg1 = null;
    target.normal1 = null;
    target.limit1 = null;
    target.limittab1 = null;
    target.limitprice1 = null;
    target.limitAddcar1 = null;
    target.limit2 = null;
    target.limittab2 = null;
    target.limitprice2 = null;
    target.limitAddcar2 = null;
    target.collage = null;
    target.collageNumber = null;
    target.collageNumberBg = null;
    target.collageNumberBg2 = null;
    target.collageMoney = null;
    target.bt2 = null;
    target.collagesinglemoney = null;
    target.bt = null;
    target.cut = null;
    target.cutprice = null;
    target.cutPldPrice = null;
    target.addCar = null;
    target.pic2 = null;
    target.dist2 = null;
    target.collageiv = null;
    target.cutiv = null;
    target.tabs2 = null;
    target.price2 = null;
    target.title2 = null;
    target.sale2 = null;
    target.bg2 = null;
    target.normal2 = null;
    target.addCar2 = null;
    target.collage2 = null;
    target.collageNumber2 = null;
    target.collageMoney2 = null;
    target.collagesinglemoney2 = null;
    target.cut2 = null;
    target.cutprice2 = null;
    target.cutPldPrice2 = null;
    target.cutiv2 = null;
    target.collageiv2 = null;
    target.ll_collage_tab1 = null;
    target.ll_cut_tab1 = null;
    target.ll_collage_tab2 = null;
    target.ll_cut_tab2 = null;
    target.tv_limit_original_1 = null;
    target.tv_limit_original_2 = null;
    target.integral1 = null;
    target.add1 = null;
    target.money1 = null;
    target.integral2 = null;
    target.add2 = null;
    target.money2 = null;
  }
}
