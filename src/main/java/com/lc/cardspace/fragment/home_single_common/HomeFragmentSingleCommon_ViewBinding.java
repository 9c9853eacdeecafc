/*
 * Binds child views of an inflated layout root to fields of a HomeFragmentSingleCommon and sends
 * clicks on seven of those views to its single onClick method. The constructor looks up each id
 * under source, assigns the typed views to the fragment's fields and attaches a debounced click
 * listener to each clickable view. It also keeps each clickable view in a field of its own so that
 * unbind can later detach the listeners. Construct it once with the root view on the UI thread and
 * call unbind once; a second unbind throws.
 */
package com.lc.cardspace.fragment.home_single_common;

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
import com.lc.cardspace.view.BezierAnim;
import com.lc.cardspace.view.RootRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentSingleCommon_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private HomeFragmentSingleCommon target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners, since rl_msg has
   * no field on the target to reach it through.
   */
  private View view2131297953;

  private View view2131297985;

  private View view2131297981;

  private View view2131297918;

  private View view2131297980;

  private View view2131297921;

  private View view2131299374;

  @UiThread
  public HomeFragmentSingleCommon_ViewBinding(final HomeFragmentSingleCommon target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the quoted field if the id is absent under source or
    // the view is not of the given class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'recyclerview'", RootRecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.home_title_bg, "field 'bg'", RelativeLayout.class);
    // Lookup and cast are separate steps here because the raw view also needs a click listener and
    // its own field.
    view = Utils.findRequiredView(source, R.id.home_recycler_gotop, "field 'gotop' and method 'onClick'");
    target.gotop = Utils.castView(view, R.id.home_recycler_gotop, "field 'gotop'", ImageView.class);
    view2131297953 = view;
    // A debouncing listener drops a click that arrives before an earlier debounced click has
    // finished, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, so that method has to tell the sources
        // apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.searchBG = Utils.findRequiredViewAsType(source, R.id.home_title_search_bg, "field 'searchBG'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_title_search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.home_title_search, "field 'search'", LinearLayout.class);
    view2131297985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_fkm, "field 'fkm' and method 'onClick'");
    target.fkm = Utils.castView(view, R.id.home_title_fkm, "field 'fkm'", RelativeLayout.class);
    view2131297981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_addcar, "field 'addcar' and method 'onClick'");
    target.addcar = Utils.castView(view, R.id.home_addcar, "field 'addcar'", RelativeLayout.class);
    view2131297918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.home_addcarimagview, "field 'addcarImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_title_city, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.home_title_city, "field 'title'", RelativeLayout.class);
    view2131297980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_city_name, "field 'tvTitle'", TextView.class);
    target.addcarNumber = Utils.findRequiredViewAsType(source, R.id.home_carnumber, "field 'addcarNumber'", TextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.home_bz, "field 'bz'", BezierAnim.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.home_message_number, "field 'number'", TextView.class);
    target.msgUnread = Utils.findRequiredViewAsType(source, R.id.msg_unread, "field 'msgUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_car, "field 'car' and method 'onClick'");
    target.car = Utils.castView(view, R.id.home_car, "field 'car'", ImageView.class);
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click and never stored on the target, so unbind only has to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    view2131299374 = view;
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
    // Copied to a local before the field is cleared so the fragment's fields can still be reset
    // below.
    HomeFragmentSingleCommon target = this.target;
    // Guards against a double unbind, for example when both a view-destroy path and a later
    // cleanup call it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the views be released once its view is gone; the
    // fragment must not use these fields after unbind.
    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.bg = null;
    target.gotop = null;
    target.searchBG = null;
    target.search = null;
    target.fkm = null;
    target.addcar = null;
    target.addcarImage = null;
    target.title = null;
    target.tvTitle = null;
    target.addcarNumber = null;
    target.bz = null;
    target.number = null;
    target.msgUnread = null;
    target.car = null;

    // Each anonymous listener captured target, so removing the listeners also stops the views from
    // keeping the fragment reachable.
    view2131297953.setOnClickListener(null);
    view2131297953 = null;
    view2131297985.setOnClickListener(null);
    view2131297985 = null;
    view2131297981.setOnClickListener(null);
    view2131297981 = null;
    view2131297918.setOnClickListener(null);
    view2131297918 = null;
    view2131297980.setOnClickListener(null);
    view2131297980 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131299374.setOnClickListener(null);
    view2131299374 = null;
  }
}
