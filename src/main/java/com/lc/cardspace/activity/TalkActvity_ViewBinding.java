/*
 * Connects TalkActvity's annotated fields and click handler to its layout. The constructor looks
 * up each required view under a root view, stores it in the activity's field, and routes rl_talk
 * and rl_shop clicks to the activity's onClick. unbind then clears those fields and listeners so
 * the views are no longer referenced. A second unbind throws.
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
import com.lc.cardspace.view.StarBarView;

public class TalkActvity_ViewBinding implements Unbinder {
  private TalkActvity target;

  private View rlTalkView;

  private View rlShopView;

  @UiThread
  public TalkActvity_ViewBinding(TalkActvity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkActvity_ViewBinding(final TalkActvity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found or the view is not of the given class. The quoted
    // text names the field in that error.
    target.right = Utils.findRequiredViewAsType(source, R.id.title_right_name, "field 'right'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feed_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.sbTwo = Utils.findRequiredViewAsType(source, R.id.sb_two, "field 'sbTwo'", StarBarView.class);
    target.sbOne = Utils.findRequiredViewAsType(source, R.id.sb_one, "field 'sbOne'", StarBarView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.etTalk = Utils.findRequiredViewAsType(source, R.id.et_talk, "field 'etTalk'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_talk, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    rlTalkView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap toggles the anonymous
    // flag only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'onClick'");
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkActvity target = this.target;
    // Clearing target first makes any later unbind call fail here rather than null out fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right = null;
    target.recyclerView = null;
    target.sbTwo = null;
    target.sbOne = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.ivChoose = null;
    target.etTalk = null;
    target.tvTitle = null;

    // Removes the click listeners, whose inner classes hold the activity, before the stored views
    // are dropped.
    rlTalkView.setOnClickListener(null);
    rlTalkView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
  }
}
