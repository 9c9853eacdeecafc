/*
 * Binds only the rl_talk and rl_shop layouts of a TalkNoAdapter.ViewHolder and sets both to null
 * on unbind; the holder finds its other views itself. A second unbind throws because target is
 * cleared first.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class TalkNoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkNoAdapter.ViewHolder target;

  @UiThread
  public TalkNoAdapter$ViewHolder_ViewBinding(TalkNoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlTalk = Utils.findRequiredViewAsType(source, R.id.rl_talk, "field 'rlTalk'", RelativeLayout.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkNoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTalk = null;
    target.rlShop = null;
  }
}
