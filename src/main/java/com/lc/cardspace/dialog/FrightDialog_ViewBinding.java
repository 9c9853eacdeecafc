/*
 * Binds the views of FrightDialog's layout into the dialog's fields and sends clicks on the close
 * icon and the four rows (province, city, area, street) to the dialog's one onClick(View), which
 * has to tell them apart by view id. The constructor finds each view by id and fails at once if
 * one is missing or has the wrong type. unbind() undoes this by nulling the dialog's fields and
 * detaching the five listeners, and it may run only once per binding.
 */
package com.lc.cardspace.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;

public class FrightDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind() sets it to null, and that is how a second unbind() call is
   * detected.
   */
  private FrightDialog target;

  /**
   * These five views are kept apart from the target's fields so unbind() can still reach them to
   * detach listeners after it has nulled the target's fields.
   */
  private View closeListenerView;

  private View expressProvinceListenerView;

  private View expressCityListenerView;

  private View expressAreaListenerView;

  private View expressStreetListenerView;

  @UiThread
  public FrightDialog_ViewBinding(FrightDialog target) {
    // Binds against the dialog window's decor view, so the dialog's content view must be set
    // before this runs or the id lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrightDialog_ViewBinding(final FrightDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException using this description when the id is absent,
    // and castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.good_fright_close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.good_fright_close, "field 'close'", ImageView.class);
    closeListenerView = view;
    // ButterKnife's debouncing is shared by all its listeners, so a second tap on any bound view
    // before the main thread's next pass is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address text and the four lists get no listener. They are only looked up and cast in one
    // step, and they still throw if missing or of another type.
    target.place = Utils.findRequiredViewAsType(source, R.id.good_fright_address, "field 'place'", TextView.class);
    target.provincelist = Utils.findRequiredViewAsType(source, R.id.good_fright_provincelist, "field 'provincelist'", MyRecyclerview.class);
    target.citylist = Utils.findRequiredViewAsType(source, R.id.good_fright_citylist, "field 'citylist'", MyRecyclerview.class);
    target.arealist = Utils.findRequiredViewAsType(source, R.id.good_fright_arealist, "field 'arealist'", MyRecyclerview.class);
    target.streetlist = Utils.findRequiredViewAsType(source, R.id.good_fright_streetlist, "field 'streetlist'", MyRecyclerview.class);
    // Each row is bound like the close icon: look it up, cast it, keep it for unbind(), then
    // forward its clicks to the same onClick(View).
    view = Utils.findRequiredView(source, R.id.good_fright_express_province, "field 'mGoodFrightExpressProvince' and method 'onClick'");
    target.mGoodFrightExpressProvince = Utils.castView(view, R.id.good_fright_express_province, "field 'mGoodFrightExpressProvince'", LinearLayout.class);
    expressProvinceListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_fright_express_city, "field 'mGoodFrightExpressCity' and method 'onClick'");
    target.mGoodFrightExpressCity = Utils.castView(view, R.id.good_fright_express_city, "field 'mGoodFrightExpressCity'", LinearLayout.class);
    expressCityListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_fright_express_area, "field 'mGoodFrightExpressArea' and method 'onClick'");
    target.mGoodFrightExpressArea = Utils.castView(view, R.id.good_fright_express_area, "field 'mGoodFrightExpressArea'", LinearLayout.class);
    expressAreaListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_fright_express_street, "field 'mGoodFrightExpressStreet' and method 'onClick'");
    target.mGoodFrightExpressStreet = Utils.castView(view, R.id.good_fright_express_street, "field 'mGoodFrightExpressStreet'", LinearLayout.class);
    expressStreetListenerView = view;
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
    FrightDialog target = this.target;
    // Copying target to a local lets this.target be cleared before any work, so a repeated call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all ten view fields drops the dialog's references to this layout's views.
    target.close = null;
    target.place = null;
    target.provincelist = null;
    target.citylist = null;
    target.arealist = null;
    target.streetlist = null;
    target.mGoodFrightExpressProvince = null;
    target.mGoodFrightExpressCity = null;
    target.mGoodFrightExpressArea = null;
    target.mGoodFrightExpressStreet = null;

    // Listeners are detached through the saved views because the matching target fields were just
    // set to null.
    closeListenerView.setOnClickListener(null);
    closeListenerView = null;
    expressProvinceListenerView.setOnClickListener(null);
    expressProvinceListenerView = null;
    expressCityListenerView.setOnClickListener(null);
    expressCityListenerView = null;
    expressAreaListenerView.setOnClickListener(null);
    expressAreaListenerView = null;
    expressStreetListenerView.setOnClickListener(null);
    expressStreetListenerView = null;
  }
}
