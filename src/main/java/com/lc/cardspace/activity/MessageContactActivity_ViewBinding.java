package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class MessageContactActivity_ViewBinding implements Unbinder {
  private MessageContactActivity target;

  private View messageContactJywlView;

  private View messageContactMessageView;

  private View messageContactYhView;

  @UiThread
  public MessageContactActivity_ViewBinding(MessageContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageContactActivity_ViewBinding(final MessageContactActivity target, View source) {
    this.target = target;

    View view;
    target.tvJiaoyiTime = Utils.findRequiredViewAsType(source, R.id.tv_time_jiaoyi, "field 'tvJiaoyiTime'", TextView.class);
    target.tvJiaoyiInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_jiaoyi, "field 'tvJiaoyiInfo'", TextView.class);
    target.tvSysTime = Utils.findRequiredViewAsType(source, R.id.tv_time_sys, "field 'tvSysTime'", TextView.class);
    target.tvSysInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_sys, "field 'tvSysInfo'", TextView.class);
    target.tvYouhuiTime = Utils.findRequiredViewAsType(source, R.id.tv_time_youhui, "field 'tvYouhuiTime'", TextView.class);
    target.tvYouhuiInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_youhui, "field 'tvYouhuiInfo'", TextView.class);
    target.cardUnRead = Utils.findRequiredView(source, R.id.msg_unread_card, "field 'cardUnRead'");
    target.buyUnRead = Utils.findRequiredView(source, R.id.msg_unread_buy, "field 'buyUnRead'");
    target.sysUnRead = Utils.findRequiredView(source, R.id.msg_unread_sys, "field 'sysUnRead'");
    view = Utils.findRequiredView(source, R.id.message_contact_jywl, "method 'onClick'");
    messageContactJywlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_contact_message, "method 'onClick'");
    messageContactMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_contact_yh, "method 'onClick'");
    messageContactYhView = view;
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
    MessageContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiaoyiTime = null;
    target.tvJiaoyiInfo = null;
    target.tvSysTime = null;
    target.tvSysInfo = null;
    target.tvYouhuiTime = null;
    target.tvYouhuiInfo = null;
    target.cardUnRead = null;
    target.buyUnRead = null;
    target.sysUnRead = null;

    messageContactJywlView.setOnClickListener(null);
    messageContactJywlView = null;
    messageContactMessageView.setOnClickListener(null);
    messageContactMessageView = null;
    messageContactYhView.setOnClickListener(null);
    messageContactYhView = null;
  }
}
