/*
 * Wires each view of the browsing-history good row into the matching field of
 * BrowsingHistoryGoodView.ViewHolder, and later clears those fields again. ButterKnife.bind(this,
 * view) in the holder's constructor reaches the constructor here. That constructor looks up every
 * id under the row's root view and assigns the result straight into the holder's package-private
 * fields. unbind() is the reverse step: it drops the holder reference first and then nulls every
 * field, so the views can be released. The two calls are meant to happen once each, in that order.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CheckView;

public class BrowsingHistoryGoodView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set in the constructor and nulled by unbind(), which treats
   * null as the sign of a second unbind.
   */
  private BrowsingHistoryGoodView.ViewHolder target;

  /**
   * Runs on the UI thread; source is the row root, and every id must exist under it, since each
   * lookup here is a required one.
   */
  @UiThread
  public BrowsingHistoryGoodView$ViewHolder_ViewBinding(BrowsingHistoryGoodView.ViewHolder target,
      View source) {
    this.target = target;

    // Only lookup without a type check, so checkLayout may be any View; a missing id throws
    // IllegalStateException naming the field given in the quoted description.
    target.checkLayout = Utils.findRequiredView(source, R.id.browsing_history_good_check_layout, "field 'checkLayout'");
    // Typed lookups also cast; if the view with this id is not a CheckView, ButterKnife throws
    // IllegalStateException instead of ClassCastException.
    target.check = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_check, "field 'check'", CheckView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_price, "field 'price'", TextView.class);
    target.addcar = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_addcar, "field 'addcar'", RelativeLayout.class);
    target.collage = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_collage, "field 'collage'", RelativeLayout.class);
    target.collageNumber = Utils.findRequiredViewAsType(source, R.id.browsing_history_collage_number, "field 'collageNumber'", TextView.class);
    target.collagemoney = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_collagemoney, "field 'collagemoney'", TextView.class);
    target.collagesinglemoney = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_collagesinglemoney, "field 'collagesinglemoney'", TextView.class);
    target.cut = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_cut, "field 'cut'", RelativeLayout.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_bt, "field 'bt'", TextView.class);
    target.numberbg = Utils.findRequiredViewAsType(source, R.id.browsing_history_collage_numberbg, "field 'numberbg'", ImageView.class);
    target.cutprice = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_cutprice, "field 'cutprice'", TextView.class);
    target.cutPldPrice = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_cutPldPrice, "field 'cutPldPrice'", TextView.class);
    // data is taken as a plain ViewGroup, so any container type in the layout satisfies it.
    target.data = Utils.findRequiredViewAsType(source, R.id.browsing_history_data, "field 'data'", ViewGroup.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.browsing_history_date, "field 'date'", TextView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.rl_good_invalid = Utils.findRequiredViewAsType(source, R.id.rl_good_invalid, "field 'rl_good_invalid'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_integral, "field 'integral'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_add, "field 'add'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.browsing_history_good_money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowsingHistoryGoodView.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the holder, and any later unbind call
    // fails at the check above.
    this.target = null;

    target.checkLayout = null;
    target.check = null;
    target.image = null;
    target.title = null;
    target.price = null;
    target.addcar = null;
    target.collage = null;
    target.collageNumber = null;
    target.collagemoney = null;
    target.collagesinglemoney = null;
    target.cut = null;
    target.bt = null;
    target.numberbg = null;
    target.cutprice = null;
    target.cutPldPrice = null;
    target.data = null;
    target.date = null;
    target.tv_limit = null;
    target.rl_good_invalid = null;
    target.iv = null;
    target.tv = null;
    target.ll_bg = null;
    target.rl_content = null;
    target.integral = null;
    target.add = null;
    target.money = null;
  }
}
