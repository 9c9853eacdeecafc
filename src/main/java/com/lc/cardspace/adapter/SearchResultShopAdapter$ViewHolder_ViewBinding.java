/*
 * Binds the views of one SearchResultShopAdapter row to the holder's fields, and later clears
 * them, through ButterKnife's Unbinder contract. The constructor looks up each layout id in the
 * row's root view and stores the typed view in the matching holder field. unbind drops those
 * references and refuses a second call. Every field set in the constructor is set back to null in
 * unbind, so the two lists must stay in step whenever a field is added to or removed from the
 * holder.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class SearchResultShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is non-null from construction until unbind, which uses null
   * as its marker that the bindings are already cleared.
   */
  private SearchResultShopAdapter.ViewHolder target;

  /**
   * Runs on the UI thread, once per holder. Each findRequiredViewAsType call searches source for
   * the id and casts the view to the given class. ButterKnife's Utils throws if the view is
   * missing or of another type, and the quoted field name goes into that error message. A layout
   * lacking any of these ids therefore stops here, not later in onBindViewHolder.
   */
  @UiThread
  public SearchResultShopAdapter$ViewHolder_ViewBinding(SearchResultShopAdapter.ViewHolder target,
      View source) {
    // Saved before the lookups so that unbind can reach the same holder.
    this.target = target;

    target.RLclick = Utils.findRequiredViewAsType(source, R.id.home_selected_list_click, "field 'RLclick'", RelativeLayout.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.home_selected_list_picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.home_selected_list_name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'score'", TextView.class);
    target.yuexiao = Utils.findRequiredViewAsType(source, R.id.tv_yuexiao, "field 'yuexiao'", TextView.class);
    target.fanxian = Utils.findRequiredViewAsType(source, R.id.tv_fanxian, "field 'fanxian'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llClick = Utils.findRequiredViewAsType(source, R.id.ll_click_1, "field 'llClick'", LinearLayout.class);
    target.activity = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'activity'", TextView.class);
    target.llFanxian = Utils.findRequiredViewAsType(source, R.id.ll_fanxian, "field 'llFanxian'", LinearLayout.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvLoc'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.cvOne = Utils.findRequiredViewAsType(source, R.id.cv_one, "field 'cvOne'", CardView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvMoneyOne = Utils.findRequiredViewAsType(source, R.id.tv_money_one, "field 'tvMoneyOne'", TextView.class);
    target.cvTwo = Utils.findRequiredViewAsType(source, R.id.cv_two, "field 'cvTwo'", CardView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_money_two, "field 'tvMoneyTwo'", TextView.class);
    target.cvThree = Utils.findRequiredViewAsType(source, R.id.cv_three, "field 'cvThree'", CardView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvMoneyThree = Utils.findRequiredViewAsType(source, R.id.tv_money_three, "field 'tvMoneyThree'", TextView.class);
    // The plain ids tv_money, tv_money2 and tv_money3 feed the three current-price fields. They
    // differ from the tv_money_one/two/three ids just above, which feed the struck-through prices,
    // so go by the id and not the field suffix when editing.
    target.tvMoneyNow1 = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoneyNow1'", TextView.class);
    target.tvMoneyNow2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoneyNow2'", TextView.class);
    target.tvMoneyNow3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoneyNow3'", TextView.class);
    target.tvSignOne = Utils.findRequiredViewAsType(source, R.id.tv_sign_one, "field 'tvSignOne'", TextView.class);
    target.tvSignTwo = Utils.findRequiredViewAsType(source, R.id.tv_sign_two, "field 'tvSignTwo'", TextView.class);
    target.tvXiuxi = Utils.findRequiredViewAsType(source, R.id.tv_xiuxi, "field 'tvXiuxi'", TextView.class);
  }

  /**
   * A subclass that overrides this must call super, so that the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local and nulls it before clearing the views. A second call then
    // finds null and throws IllegalStateException instead of running again.
    SearchResultShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the holder no longer keeps the row's view tree alive. This
    // list matches the constructor field for field.
    target.RLclick = null;
    target.picture = null;
    target.name = null;
    target.score = null;
    target.yuexiao = null;
    target.fanxian = null;
    target.rv = null;
    target.llClick = null;
    target.activity = null;
    target.llFanxian = null;
    target.tvLoc = null;
    target.ivArrow = null;
    target.cvOne = null;
    target.ivOne = null;
    target.tvOne = null;
    target.tvMoneyOne = null;
    target.cvTwo = null;
    target.ivTwo = null;
    target.tvTwo = null;
    target.tvMoneyTwo = null;
    target.cvThree = null;
    target.ivThree = null;
    target.tvThree = null;
    target.tvMoneyThree = null;
    target.tvMoneyNow1 = null;
    target.tvMoneyNow2 = null;
    target.tvMoneyNow3 = null;
    target.tvSignOne = null;
    target.tvSignTwo = null;
    target.tvXiuxi = null;
  }
}
