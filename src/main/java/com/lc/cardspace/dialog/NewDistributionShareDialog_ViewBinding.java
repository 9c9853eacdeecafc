/*
 * Connects a NewDistributionShareDialog to its layout. The constructor takes the dialog and the
 * root view that holds its ids, and fills twenty-one view fields on the dialog. Three of those
 * views, save_pic_dismiss, good_dis_share_circle and good_dis_share_friend, also get listeners
 * that pass taps to the dialog's onClick, which tells them apart by view id. These three views are
 * kept in this object so that unbind can detach their listeners after nulling every dialog field.
 * unbind may run only once per binding.
 */
package com.lc.cardspace.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the NewDistributionShareDialog views by id and sends their clicks to the annotated methods; unbind clears them.
 */
public class NewDistributionShareDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private NewDistributionShareDialog target;

  private View view_save_pic_dismiss;

  private View view_good_dis_share_circle;

  private View view_good_dis_share_friend;

  @UiThread
  public NewDistributionShareDialog_ViewBinding(final NewDistributionShareDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing from source or the
    // view is not of the named class. The layout must therefore carry all of these ids, each with
    // a matching type.
    target.mPosterBg = Utils.findRequiredViewAsType(source, R.id.poster_bg, "field 'mPosterBg'", LinearLayout.class);
    target.mPosterGoodImage = Utils.findRequiredViewAsType(source, R.id.poster_good_image, "field 'mPosterGoodImage'", ImageView.class);
    target.mPosterGoodXsqg = Utils.findRequiredViewAsType(source, R.id.poster_good_xsqg, "field 'mPosterGoodXsqg'", ImageView.class);
    target.mPosterGoodPrice = Utils.findRequiredViewAsType(source, R.id.poster_good_price, "field 'mPosterGoodPrice'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.poster_good_money, "field 'money'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.poster_good_integral, "field 'integral'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.poster_good_add, "field 'add'", TextView.class);
    target.mPosterGoodSales = Utils.findRequiredViewAsType(source, R.id.poster_good_sales, "field 'mPosterGoodSales'", TextView.class);
    target.mPosterGoodQr = Utils.findRequiredViewAsType(source, R.id.poster_good_qr, "field 'mPosterGoodQr'", ImageView.class);
    target.mPosterGoodBottomtype = Utils.findRequiredViewAsType(source, R.id.poster_good_bottomtype, "field 'mPosterGoodBottomtype'", ImageView.class);
    target.mPosterGoodGroup = Utils.findRequiredViewAsType(source, R.id.poster_good_group, "field 'mPosterGoodGroup'", RelativeLayout.class);
    target.mPosterGoodKj = Utils.findRequiredViewAsType(source, R.id.poster_good_kj, "field 'mPosterGoodKj'", RelativeLayout.class);
    // The field tv_titles reads the view with id tv_title. The two names differ, so search by the
    // id when changing the layout.
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_titles'", TextView.class);
    target.mPosterGoodTitle = Utils.findRequiredViewAsType(source, R.id.poster_good_title, "field 'mPosterGoodTitle'", TextView.class);
    target.tjgn = Utils.findRequiredViewAsType(source, R.id.poster_good_tjgn, "field 'tjgn'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Typed as RoundedImageView, so the layout's iv_avatar must be that view class or a subclass
    // of it.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    // Views that need both a field and a listener are found with findRequiredView and then cast
    // with castView. The untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.save_pic_dismiss, "field 'mSavePicDismiss' and method 'onClick'");
    target.mSavePicDismiss = Utils.castView(view, R.id.save_pic_dismiss, "field 'mSavePicDismiss'", RelativeLayout.class);
    view_save_pic_dismiss = view;
    // Taps that arrive while a previous debounced tap is still pending are dropped, so a quick
    // double tap on close or share runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_dis_share_circle, "field 'circle' and method 'onClick'");
    target.circle = Utils.castView(view, R.id.good_dis_share_circle, "field 'circle'", LinearLayout.class);
    view_good_dis_share_circle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_dis_share_friend, "field 'friend' and method 'onClick'");
    target.friend = Utils.castView(view, R.id.good_dis_share_friend, "field 'friend'", LinearLayout.class);
    view_good_dis_share_friend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bip is bound last but has no listener, so unbind only nulls it.
    target.bip = Utils.findRequiredViewAsType(source, R.id.save_pic_bip, "field 'bip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDistributionShareDialog target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPosterBg = null;
    target.mPosterGoodImage = null;
    target.mPosterGoodXsqg = null;
    target.mPosterGoodPrice = null;
    target.money = null;
    target.integral = null;
    target.add = null;
    target.mPosterGoodSales = null;
    target.mPosterGoodQr = null;
    target.mPosterGoodBottomtype = null;
    target.mPosterGoodGroup = null;
    target.mPosterGoodKj = null;
    target.tv_titles = null;
    target.mPosterGoodTitle = null;
    target.tjgn = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.mSavePicDismiss = null;
    target.circle = null;
    target.friend = null;
    target.bip = null;

    // Listeners are removed through the kept views, not through the target fields, because those
    // fields were already nulled above.
    view_save_pic_dismiss.setOnClickListener(null);
    view_save_pic_dismiss = null;
    view_good_dis_share_circle.setOnClickListener(null);
    view_good_dis_share_circle = null;
    view_good_dis_share_friend.setOnClickListener(null);
    view_good_dis_share_friend = null;
  }
}
