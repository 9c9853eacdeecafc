/*
 * Finds the views of a ShopGetActivity inside a root view, stores them in the activity's fields,
 * and routes clicks on five of them to the activity's onClick method. The constructor does all the
 * binding at once. unbind reverses it by nulling each field it filled and removing each listener
 * it attached. So unbind must come after construction and may run only once.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopGetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ShopGetActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the four fields below serve
   * the same purpose.
   */
  private View view2131298419;

  private View view2131300144;

  private View view2131300124;

  private View view2131299345;

  private View view2131299337;

  /**
   * Binds against the window's decor view, so each required id must be somewhere in the activity's
   * content hierarchy.
   */
  @UiThread
  public ShopGetActivity_ViewBinding(ShopGetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the activity's views can be looked up under any container that
   * holds them.
   */
  @UiThread
  public ShopGetActivity_ViewBinding(final ShopGetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvHyzs = Utils.findRequiredViewAsType(source, R.id.tv_hyzs, "field 'tvHyzs'", TextView.class);
    target.tvJfzsze = Utils.findRequiredViewAsType(source, R.id.tv_jfzsze, "field 'tvJfzsze'", TextView.class);
    target.tvJfdxze = Utils.findRequiredViewAsType(source, R.id.tv_jfdxze, "field 'tvJfdxze'", TextView.class);
    target.tvJrktxze = Utils.findRequiredViewAsType(source, R.id.tv_jrktxze, "field 'tvJrktxze'", TextView.class);
    target.tvTkdds = Utils.findRequiredViewAsType(source, R.id.tv_tkdds, "field 'tvTkdds'", TextView.class);
    target.tvXzhys = Utils.findRequiredViewAsType(source, R.id.tv_xzhys, "field 'tvXzhys'", TextView.class);
    target.tvHyhys = Utils.findRequiredViewAsType(source, R.id.tv_hyhys, "field 'tvHyhys'", TextView.class);
    target.tvYye = Utils.findRequiredViewAsType(source, R.id.tv_yye, "field 'tvYye'", TextView.class);
    target.tvJfzss = Utils.findRequiredViewAsType(source, R.id.tv_jfzss, "field 'tvJfzss'", TextView.class);
    target.tvJfdxs = Utils.findRequiredViewAsType(source, R.id.tv_jfdxs, "field 'tvJfdxs'", TextView.class);
    target.tvYxdds = Utils.findRequiredViewAsType(source, R.id.tv_yxdds, "field 'tvYxdds'", TextView.class);
    target.tvKdj = Utils.findRequiredViewAsType(source, R.id.tv_kdj, "field 'tvKdj'", TextView.class);
    // A view that needs both a field and a listener is looked up once and then cast, so one
    // instance feeds the field, the saved view field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_ddmx, "field 'llDdmx' and method 'onClick'");
    target.llDdmx = Utils.castView(view, R.id.ll_ddmx, "field 'llDdmx'", LinearLayout.class);
    view2131298419 = view;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onClick'");
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    view2131300144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view2131300124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_time_choose, "field 'tvChooseTime'", TextView.class);
    // rl_choose_time and rl_back_order have no field on the activity; only their listeners are
    // bound, so the binding alone keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.rl_choose_time, "method 'onClick'");
    view2131299345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_order, "method 'onClick'");
    view2131299337 = view;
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
    ShopGetActivity target = this.target;
    // A second call fails at once instead of writing to an activity whose bindings are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHyzs = null;
    target.tvJfzsze = null;
    target.tvJfdxze = null;
    target.tvJrktxze = null;
    target.tvTkdds = null;
    target.tvXzhys = null;
    target.tvHyhys = null;
    target.tvYye = null;
    target.tvJfzss = null;
    target.tvJfdxs = null;
    target.tvYxdds = null;
    target.tvKdj = null;
    target.llDdmx = null;
    target.tvYesterday = null;
    target.tvToday = null;
    target.tvChooseTime = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener classes hold.
    view2131298419.setOnClickListener(null);
    view2131298419 = null;
    view2131300144.setOnClickListener(null);
    view2131300144 = null;
    view2131300124.setOnClickListener(null);
    view2131300124 = null;
    view2131299345.setOnClickListener(null);
    view2131299345 = null;
    view2131299337.setOnClickListener(null);
    view2131299337 = null;
  }
}
