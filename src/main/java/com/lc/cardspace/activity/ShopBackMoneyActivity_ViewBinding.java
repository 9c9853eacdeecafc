/*
 * Binds `ShopBackMoneyActivity`'s fields through ButterKnife. It fetches the picture grid, the
 * order-summary views and the reason editor under a root view and checks each one's type. It hooks
 * the submit button to the activity's `onClick(View)` through a debounced listener. `unbind()` can
 * run once: it nulls every bound field, clears the button's listener and then drops the stored
 * button.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;

public class ShopBackMoneyActivity_ViewBinding implements Unbinder {
  private ShopBackMoneyActivity target;

  /**
   * Keeps the submit button so its listener can be removed in `unbind`.
   */
  private View view2131299941;

  @UiThread
  public ShopBackMoneyActivity_ViewBinding(ShopBackMoneyActivity target) {
    // The window's decor view serves as the search root for the one-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBackMoneyActivity_ViewBinding(final ShopBackMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class. The quoted
    // field name appears in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feed_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'ivPic'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvYouhuijuan = Utils.findRequiredViewAsType(source, R.id.tv_youhuijuan, "field 'tvYouhuijuan'", TextView.class);
    target.tvShifu = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'tvShifu'", TextView.class);
    target.etTalk = Utils.findRequiredViewAsType(source, R.id.et_talk, "field 'etTalk'", EditText.class);
    // Only the click target is fetched here, and no field stores it, hence the "method 'onClick'"
    // description.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    view2131299941 = view;
    // The clicked view is passed through, so the activity's switch on `view.getId()` sees
    // `R.id.tv_btn`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBackMoneyActivity target = this.target;
    // Clearing twice is an error, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivPic = null;
    target.tvOrder = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTotal = null;
    target.tvJifen = null;
    target.tvYouhuijuan = null;
    target.tvShifu = null;
    target.etTalk = null;

    // The listener is detached so the button no longer calls into the unbound activity.
    view2131299941.setOnClickListener(null);
    view2131299941 = null;
  }
}
