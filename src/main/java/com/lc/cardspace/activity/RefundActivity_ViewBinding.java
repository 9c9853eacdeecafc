/*
 * Generated ButterKnife binding for RefundActivity. The constructor finds each bound view in the
 * given root and stores it in the matching activity field. It also gives the yyzt, wsdh and commit
 * views a debounced listener that forwards to onClick. unbind undoes all of it, and a second call
 * throws.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RefundActivity target;

  /**
   * Keeps the view bound to refund_yyzt so unbind can remove its listener; the next two fields do
   * the same for refund_wsdh and refund_commit.
   */
  private View view2131299290;

  private View view2131299288;

  private View view2131299231;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view as the root to search, so binding needs the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view has another type.
    target.mRefundGoodiv = Utils.findRequiredViewAsType(source, R.id.refund_goodiv, "field 'mRefundGoodiv'", ImageView.class);
    target.mRefundGoodtitle = Utils.findRequiredViewAsType(source, R.id.refund_goodtitle, "field 'mRefundGoodtitle'", TextView.class);
    target.mRefundGoodattr = Utils.findRequiredViewAsType(source, R.id.refund_goodattr, "field 'mRefundGoodattr'", TextView.class);
    target.mRefundGoodprice = Utils.findRequiredViewAsType(source, R.id.refund_goodprice, "field 'mRefundGoodprice'", TextView.class);
    target.mRefundTkyy = Utils.findRequiredViewAsType(source, R.id.refund_tkyy, "field 'mRefundTkyy'", EditText.class);
    target.ren = Utils.findRequiredViewAsType(source, R.id.refund_ren, "field 'ren'", TextView.class);
    target.mRefundTkmoney = Utils.findRequiredViewAsType(source, R.id.refund_tkmoney, "field 'mRefundTkmoney'", EditText.class);
    target.mRefundYf = Utils.findRequiredViewAsType(source, R.id.refund_yf, "field 'mRefundYf'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_rec, "field 'recyclerView'", RecyclerView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // Click views are fetched untyped first, so the same View can be cast for the field and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.refund_yyzt, "field 'mRefundYyzt' and method 'onClick'");
    target.mRefundYyzt = Utils.castView(view, R.id.refund_yyzt, "field 'mRefundYyzt'", TextView.class);
    view2131299290 = view;
    // The debouncing listener ignores rapid repeat clicks before passing one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_wsdh, "field 'mRefundWsdh' and method 'onClick'");
    target.mRefundWsdh = Utils.castView(view, R.id.refund_wsdh, "field 'mRefundWsdh'", TextView.class);
    view2131299288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_commit, "field 'mcommit' and method 'onClick'");
    target.mcommit = Utils.castView(view, R.id.refund_commit, "field 'mcommit'", TextView.class);
    view2131299231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refundIntegral = Utils.findRequiredViewAsType(source, R.id.refund_integral, "field 'refundIntegral'", EditText.class);
    target.tkwl = Utils.findRequiredViewAsType(source, R.id.refund_tkwl, "field 'tkwl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the activity no longer points at its views.
    target.mRefundGoodiv = null;
    target.mRefundGoodtitle = null;
    target.mRefundGoodattr = null;
    target.mRefundGoodprice = null;
    target.mRefundTkyy = null;
    target.ren = null;
    target.mRefundTkmoney = null;
    target.mRefundYf = null;
    target.recyclerView = null;
    target.mTitleName = null;
    target.mRefundYyzt = null;
    target.mRefundWsdh = null;
    target.mcommit = null;
    target.refundIntegral = null;
    target.tkwl = null;

    // Removes the listeners, which hold the activity, from the views before dropping them.
    view2131299290.setOnClickListener(null);
    view2131299290 = null;
    view2131299288.setOnClickListener(null);
    view2131299288 = null;
    view2131299231.setOnClickListener(null);
    view2131299231 = null;
  }
}
