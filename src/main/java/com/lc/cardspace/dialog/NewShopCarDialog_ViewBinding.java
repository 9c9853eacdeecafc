/*
 * Connects a NewShopCarDialog to its layout. The constructor looks up ten views by id and stores
 * each one in a field of the dialog. Three of those views also forward their clicks to the
 * dialog's onClick. unbind later undoes all of this. The three clickable views are also kept in
 * this object's own fields, because unbind needs them to detach the listeners after the dialog's
 * fields have been cleared. Binding must run on the UI thread after the dialog's content view
 * exists, and unbind may run only once.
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
import com.lc.cardspace.view.CheckView;
import com.lc.cardspace.view.MyRecyclerview;

public class NewShopCarDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; finding it null is how a second unbind call is detected.
   */
  private NewShopCarDialog target;

  private View layoutViewRef;
  private View allclearViewRef;
  private View commentViewRef;

  @UiThread
  public NewShopCarDialog_ViewBinding(NewShopCarDialog target) {
    // Searches the dialog window's decor view, so every id below must be in the layout the dialog
    // has already set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShopCarDialog_ViewBinding(final NewShopCarDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw with the quoted description when an id is missing from source.
    // A layout change that drops any of these views therefore fails here at bind time, not later
    // at first use.
    target.mShopCarCheckall = Utils.findRequiredViewAsType(source, R.id.shop_car_checkall, "field 'mShopCarCheckall'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_layout, "field 'mShopCarLayout' and method 'onClick'");
    target.mShopCarLayout = Utils.castView(view, R.id.shop_car_layout, "field 'mShopCarLayout'", LinearLayout.class);
    layoutViewRef = view;
    // All three clickable views share the dialog's onClick, which tells them apart by the clicked
    // view's id. The debouncing listener drops a second click delivered before the main thread has
    // run its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mShopCarAllnumber = Utils.findRequiredViewAsType(source, R.id.shop_car_allnumber, "field 'mShopCarAllnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_allclear, "field 'mShopCarAllclear' and method 'onClick'");
    target.mShopCarAllclear = Utils.castView(view, R.id.shop_car_allclear, "field 'mShopCarAllclear'", LinearLayout.class);
    allclearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mShopCarRec = Utils.findRequiredViewAsType(source, R.id.shop_car_rec, "field 'mShopCarRec'", MyRecyclerview.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.shop_car_bottom_number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.shop_car_bottom_price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_car_bottom_comment, "field 'mShopCarBottomComment' and method 'onClick'");
    target.mShopCarBottomComment = Utils.castView(view, R.id.shop_car_bottom_comment, "field 'mShopCarBottomComment'", TextView.class);
    commentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.numbercar = Utils.findRequiredViewAsType(source, R.id.shop_car_bottom_numbercar, "field 'numbercar'", ImageView.class);
    target.numberbg = Utils.findRequiredViewAsType(source, R.id.shop_car_bottom_numberbg, "field 'numberbg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShopCarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call hits the check above and throws instead of
    // touching fields that are already null.
    this.target = null;

    target.mShopCarCheckall = null;
    target.mShopCarLayout = null;
    target.mShopCarAllnumber = null;
    target.mShopCarAllclear = null;
    target.mShopCarRec = null;
    target.number = null;
    target.price = null;
    target.mShopCarBottomComment = null;
    target.numbercar = null;
    target.numberbg = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // captures the dialog.
    layoutViewRef.setOnClickListener(null);
    layoutViewRef = null;
    allclearViewRef.setOnClickListener(null);
    allclearViewRef = null;
    commentViewRef.setOnClickListener(null);
    commentViewRef = null;
  }
}
