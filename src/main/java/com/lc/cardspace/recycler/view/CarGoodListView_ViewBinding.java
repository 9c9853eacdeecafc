/*
 * Looks up every view CarGoodListView uses in the inflated source view, stores each in the field
 * of that name, and on unbind sets the same fields back to null. The 58 fields form 29 pairs, one
 * for a first set and one for a second set, and the second set's ids mostly add a 2 to the first
 * set's id. The constructor is marked for the UI thread, and unbind may run once.
 */
package com.lc.cardspace.recycler.view;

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

/**
 * Binds the CarGoodListView views by id; unbind clears them.
 */
public class CarGoodListView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks this binding as spent.
   */
  private CarGoodListView target;

  /**
   * source must contain all 58 ids. Each lookup throws IllegalStateException if its id is missing
   * or the view has another type, and fields bound before the failing lookup stay set on target.
   */
  @UiThread
  public CarGoodListView_ViewBinding(CarGoodListView target, View source) {
    this.target = target;

    // The two outer containers are LinearLayouts; changing either to another type in the layout
    // makes this lookup throw.
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item, "field 'bg1'", LinearLayout.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item2, "field 'bg2'", LinearLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_title, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_title2, "field 'title2'", TextView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_pic, "field 'pic1'", ImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_pic2, "field 'pic2'", ImageView.class);
    target.sale1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_sale, "field 'sale1'", TextView.class);
    target.sale2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_sale2, "field 'sale2'", TextView.class);
    // integralOne/Two, moneyOne/Two and addOne/Two use spelled-out suffixes, while their ids end
    // in 1 and 2.
    target.integralOne = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_integral1, "field 'integralOne'", TextView.class);
    target.integralTwo = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_integral2, "field 'integralTwo'", TextView.class);
    target.moneyOne = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_money1, "field 'moneyOne'", TextView.class);
    target.moneyTwo = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_money2, "field 'moneyTwo'", TextView.class);
    target.addOne = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_add1, "field 'addOne'", TextView.class);
    target.addTwo = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_add2, "field 'addTwo'", TextView.class);
    // addCar and addCar2 are RelativeLayouts, unlike the TextViews addOne and addTwo above them,
    // so they are separate views despite the similar names.
    target.addCar = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_addcar, "field 'addCar'", RelativeLayout.class);
    target.addCar2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_addcar2, "field 'addCar2'", RelativeLayout.class);
    target.tabs1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_tab, "field 'tabs1'", LinearLayout.class);
    target.tabs2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_tab2, "field 'tabs2'", LinearLayout.class);
    // limit2 is bound before limit1; the order has no effect because each line only reads source
    // and writes one field.
    target.limit2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit2, "field 'limit2'", LinearLayout.class);
    target.limit1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit, "field 'limit1'", LinearLayout.class);
    target.limitAddcar1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_addcar, "field 'limitAddcar1'", RelativeLayout.class);
    target.limitAddcar2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_addcar2, "field 'limitAddcar2'", RelativeLayout.class);
    // limitprice1/2 and limittab1/2 use 1 and 2 field suffixes over ids that have no suffix and a
    // 2 suffix.
    target.limitprice1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_price, "field 'limitprice1'", TextView.class);
    target.limitprice2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_price2, "field 'limitprice2'", TextView.class);
    // cut and normal1 belong to the first set; their partners cut2 and normal2 are bound further
    // down, not next to them.
    target.cut = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cut, "field 'cut'", RelativeLayout.class);
    target.normal1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_normal, "field 'normal1'", LinearLayout.class);
    target.cutiv = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutiv, "field 'cutiv'", ImageView.class);
    target.cutprice = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutprice, "field 'cutprice'", TextView.class);
    // bt is a TextView bound to goodlist2_item_bt; its partner bt2 is bound near the end.
    target.bt = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_bt, "field 'bt'", TextView.class);
    // Field names must match CarGoodListView as written, cutPldPrice included, so renaming a field
    // there needs the same change here and in unbind.
    target.cutPldPrice = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutPldPrice, "field 'cutPldPrice'", TextView.class);
    target.limittab1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_tab, "field 'limittab1'", LinearLayout.class);
    target.limittab2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_limit_tab2, "field 'limittab2'", LinearLayout.class);
    target.collage = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collage, "field 'collage'", RelativeLayout.class);
    // The ll_ prefixed tab containers use underscore names among camel-case ones; their ids are
    // the collage_tab and cut_tab ids, with 2 added for the second set.
    target.ll_collage_tab1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collage_tab, "field 'll_collage_tab1'", LinearLayout.class);
    target.ll_cut_tab1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cut_tab, "field 'll_cut_tab1'", LinearLayout.class);
    target.ll_collage_tab2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collage_tab2, "field 'll_collage_tab2'", LinearLayout.class);
    target.ll_cut_tab2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cut_tab2, "field 'll_cut_tab2'", LinearLayout.class);
    // collageNumber is bound to goodlist2_item_number and collageNumberBg to
    // goodlist2_item_numberbg, so trace a view by its id rather than by its field name.
    target.collageNumber = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_number, "field 'collageNumber'", TextView.class);
    target.collageMoney = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collagemoney, "field 'collageMoney'", TextView.class);
    target.collagesinglemoney = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collagesinglemoney, "field 'collagesinglemoney'", TextView.class);
    target.collageNumberBg = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_numberbg, "field 'collageNumberBg'", ImageView.class);
    target.collageiv = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collageiv, "field 'collageiv'", ImageView.class);
    // From here the second set's cut, normal and collage views follow, in a different order from
    // the first set's.
    target.cutiv2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutiv2, "field 'cutiv2'", ImageView.class);
    target.cut2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cut2, "field 'cut2'", RelativeLayout.class);
    target.normal2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_normal2, "field 'normal2'", LinearLayout.class);
    target.collage2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collage2, "field 'collage2'", RelativeLayout.class);
    target.collageNumber2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_number2, "field 'collageNumber2'", TextView.class);
    target.collagesinglemoney2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collagesinglemoney2, "field 'collagesinglemoney2'", TextView.class);
    target.cutprice2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutprice2, "field 'cutprice2'", TextView.class);
    target.cutPldPrice2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_cutPldPrice2, "field 'cutPldPrice2'", TextView.class);
    target.collageNumberBg2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_numberbg2, "field 'collageNumberBg2'", ImageView.class);
    target.collageiv2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collageiv2, "field 'collageiv2'", ImageView.class);
    target.collageMoney2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_collagemoney2, "field 'collageMoney2'", TextView.class);
    target.bt2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_bt2, "field 'bt2'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_price, "field 'price1'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.goodlist2_item_price2, "field 'price2'", TextView.class);
    // These two ids have no goodlist2_item prefix and end in _1 and _2, unlike the rest.
    target.tv_limit_original_1 = Utils.findRequiredViewAsType(source, R.id.tv_limit_original_1, "field 'tv_limit_original_1'", TextView.class);
    target.tv_limit_original_2 = Utils.findRequiredViewAsType(source, R.id.tv_limit_original_2, "field 'tv_limit_original_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGoodListView target = this.target;
    // Checked before any field is touched, so a second call throws without changing the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added to one list must be
    // added to the other, or the holder keeps that view after unbind.
    target.bg1 = null;
    target.bg2 = null;
    target.title1 = null;
    target.title2 = null;
    target.pic1 = null;
    target.pic2 = null;
    target.sale1 = null;
    target.sale2 = null;
    target.integralOne = null;
    target.integralTwo = null;
    target.moneyOne = null;
    target.moneyTwo = null;
    target.addOne = null;
    target.addTwo = null;
    target.addCar = null;
    target.addCar2 = null;
    target.tabs1 = null;
    target.tabs2 = null;
    target.limit2 = null;
    target.limit1 = null;
    target.limitAddcar1 = null;
    target.limitAddcar2 = null;
    target.limitprice1 = null;
    target.limitprice2 = null;
    target.cut = null;
    target.normal1 = null;
    target.cutiv = null;
    target.cutprice = null;
    target.bt = null;
    target.cutPldPrice = null;
    target.limittab1 = null;
    target.limittab2 = null;
    target.collage = null;
    target.ll_collage_tab1 = null;
    target.ll_cut_tab1 = null;
    target.ll_collage_tab2 = null;
    target.ll_cut_tab2 = null;
    target.collageNumber = null;
    target.collageMoney = null;
    target.collagesinglemoney = null;
    target.collageNumberBg = null;
    target.collageiv = null;
    target.cutiv2 = null;
    target.cut2 = null;
    target.normal2 = null;
    target.collage2 = null;
    target.collageNumber2 = null;
    target.collagesinglemoney2 = null;
    target.cutprice2 = null;
    target.cutPldPrice2 = null;
    target.collageNumberBg2 = null;
    target.collageiv2 = null;
    target.collageMoney2 = null;
    target.bt2 = null;
    target.price1 = null;
    target.price2 = null;
    target.tv_limit_original_1 = null;
    target.tv_limit_original_2 = null;
  }
}
