/*
 * Connects MemberInfomationActivity to its layout. The constructor finds each view by id under a
 * source view, checks its type and stores it in the activity's field, and gives five of them click
 * listeners that forward to the activity's onClick. unbind reverses this: it nulls those fields,
 * detaches the listeners and drops its own reference, and a second call throws
 * IllegalStateException. The activity's view fields are null before binding and after unbind.
 */
package com.lc.cardspace.activity;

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
import com.lc.cardspace.view.MemberVisibleView;

public class MemberInfomationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MemberInfomationActivity target;

  /**
   * These five hold the clickable views so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View backView;

  private View fkmView;

  private View fkmLookView;

  private View helpView;

  private View hykView;

  @UiThread
  public MemberInfomationActivity_ViewBinding(MemberInfomationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfomationActivity_ViewBinding(final MemberInfomationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.member_info_back, "field 'mMemberInfoBack' and method 'onClick'");
    // castView checks the found view against LinearLayout and fails with the field name when the
    // type differs.
    target.mMemberInfoBack = Utils.castView(view, R.id.member_info_back, "field 'mMemberInfoBack'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores further debounced clicks until the main thread re-enables
    // them after this one, then forwards to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does lookup and type check in one call for views that need no
    // listener.
    target.infomationBg = Utils.findRequiredViewAsType(source, R.id.member_infomation_bg, "field 'infomationBg'", LinearLayout.class);
    target.hykbg = Utils.findRequiredViewAsType(source, R.id.member_info_hykbg, "field 'hykbg'", LinearLayout.class);
    target.fkmbg = Utils.findRequiredViewAsType(source, R.id.member_info_fkmbg, "field 'fkmbg'", LinearLayout.class);
    target.mMemberInfoCardName = Utils.findRequiredViewAsType(source, R.id.member_info_card_name, "field 'mMemberInfoCardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_info_help, "field 'help' and method 'onClick'");
    target.help = Utils.castView(view, R.id.member_info_help, "field 'help'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMemberInfoCardLevel = Utils.findRequiredViewAsType(source, R.id.member_info_card_level, "field 'mMemberInfoCardLevel'", TextView.class);
    target.mMemberInfoCardQr = Utils.findRequiredViewAsType(source, R.id.member_info_card_qr, "field 'mMemberInfoCardQr'", ImageView.class);
    target.mMemberInfoCardCardnumber = Utils.findRequiredViewAsType(source, R.id.member_info_card_cardnumber, "field 'mMemberInfoCardCardnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_info_hyk, "field 'mMemberInfoHyk' and method 'onClick'");
    target.mMemberInfoHyk = Utils.castView(view, R.id.member_info_hyk, "field 'mMemberInfoHyk'", RelativeLayout.class);
    hykView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMemberInfoFkmHorqr = Utils.findRequiredViewAsType(source, R.id.member_info_fkm_horqr, "field 'mMemberInfoFkmHorqr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.member_info_fkm_look, "field 'mMemberInfoFkmLook' and method 'onClick'");
    target.mMemberInfoFkmLook = Utils.castView(view, R.id.member_info_fkm_look, "field 'mMemberInfoFkmLook'", RelativeLayout.class);
    fkmLookView = view;
    // This listener lets onClick toggle the look row between the payment number and the resource
    // text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMemberInfoFkmGrrq = Utils.findRequiredViewAsType(source, R.id.member_info_fkm_grrq, "field 'mMemberInfoFkmGrrq'", ImageView.class);
    target.mMemberInfoFkmMoney = Utils.findRequiredViewAsType(source, R.id.member_info_fkm_money, "field 'mMemberInfoFkmMoney'", TextView.class);
    target.paypsw = Utils.findRequiredViewAsType(source, R.id.member_infomation_paypsw, "field 'paypsw'", TextView.class);
    target.mMemberInfoFkmVisible = Utils.findRequiredViewAsType(source, R.id.member_info_fkm_visible, "field 'mMemberInfoFkmVisible'", MemberVisibleView.class);
    view = Utils.findRequiredView(source, R.id.member_info_fkm, "field 'mMemberInfoFkm' and method 'onClick'");
    target.mMemberInfoFkm = Utils.castView(view, R.id.member_info_fkm, "field 'mMemberInfoFkm'", RelativeLayout.class);
    fkmView = view;
    // This listener lets onClick raise the panels when they are down.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.youhuijuan = Utils.findRequiredViewAsType(source, R.id.youhuijuan, "field 'youhuijuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfomationActivity target = this.target;
    // Guards against a second unbind, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above.
    this.target = null;

    target.mMemberInfoBack = null;
    target.infomationBg = null;
    target.hykbg = null;
    target.fkmbg = null;
    target.mMemberInfoCardName = null;
    target.help = null;
    target.mMemberInfoCardLevel = null;
    target.mMemberInfoCardQr = null;
    target.mMemberInfoCardCardnumber = null;
    target.mMemberInfoHyk = null;
    target.mMemberInfoFkmHorqr = null;
    target.mMemberInfoFkmLook = null;
    target.mMemberInfoFkmGrrq = null;
    target.mMemberInfoFkmMoney = null;
    target.paypsw = null;
    target.mMemberInfoFkmVisible = null;
    target.mMemberInfoFkm = null;
    target.youhuijuan = null;

    // Each listener holds target, so detaching it stops the views from keeping the activity
    // reachable through this binding.
    backView.setOnClickListener(null);
    backView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    hykView.setOnClickListener(null);
    hykView = null;
    fkmLookView.setOnClickListener(null);
    fkmLookView = null;
    fkmView.setOnClickListener(null);
    fkmView = null;
  }
}
