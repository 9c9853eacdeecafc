/*
 * Binds LoginActivity's views in ButterKnife's binding form. The one-argument constructor searches
 * the activity's window decor view. The two-argument constructor looks up each required view by id
 * and stores it in the activity's field. For the nine clickable views it also keeps the view here
 * and gives it a DebouncingOnClickListener that calls onViewClick. unbind may run once: it nulls
 * the activity fields, removes the nine listeners and drops its own references, and any later call
 * throws.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyPassWord;
import com.lc.cardspace.view.VisibleView;
import com.zcx.helper.view.AppGetVerification;

/**
 * Binds the LoginActivity views by id and sends their clicks to the annotated methods; unbind clears them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * The nine view_ fields keep the clickable views so unbind can remove their listeners even
   * though it nulls the activity's own fields first.
   */
  private View view_login_login;

  private View view_login_login_wx;

  private View view_login_tv_fashRegister;

  private View view_login_tv_forgetpasw;

  private View view_login_phone_getver;

  private View view_login_login_qq;

  private View view_login_login_wb;

  private View view_login_up_login;

  private View view_login_up_phone;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Using the decor view as root lets any view in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, quoting this description. A layout
    // missing any of these ids therefore fails at bind time and not on first use.
    view = Utils.findRequiredView(source, R.id.login_tv_fashRegister, "field 'mLoginTvFashRegister' and method 'onViewClick'");
    // castView fails with the field's name if the view is not a TextView.
    target.mLoginTvFashRegister = Utils.castView(view, R.id.login_tv_fashRegister, "field 'mLoginTvFashRegister'", TextView.class);
    view_login_tv_fashRegister = view;
    // ButterKnife's debouncing drops any click, on this or any other debounced view, that arrives
    // before the re-enable posted by the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClick, which must tell the views apart by the
        // View it receives.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forgetpasw, "field 'mLoginTvForgetpasw' and method 'onViewClick'");
    target.mLoginTvForgetpasw = Utils.castView(view, R.id.login_tv_forgetpasw, "field 'mLoginTvForgetpasw'", TextView.class);
    view_login_tv_forgetpasw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views only get fields and no click handler, so they are not kept in view_ fields.
    target.mLoginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'mLoginUsername'", RelativeLayout.class);
    target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", RelativeLayout.class);
    target.mLoginNameZh = Utils.findRequiredViewAsType(source, R.id.login_name_zh, "field 'mLoginNameZh'", EditText.class);
    // The custom types MyPassWord and VisibleView are checked like the platform ones, so a layout
    // using another class fails here.
    target.mLoginNamePassword = Utils.findRequiredViewAsType(source, R.id.login_name_password, "field 'mLoginNamePassword'", MyPassWord.class);
    target.mLoginVisible = Utils.findRequiredViewAsType(source, R.id.login_name_visible, "field 'mLoginVisible'", VisibleView.class);
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mLoginPhone'", RelativeLayout.class);
    target.mLoginVer = Utils.findRequiredViewAsType(source, R.id.login_ver, "field 'mLoginVer'", RelativeLayout.class);
    target.mLoginPhonePhone = Utils.findRequiredViewAsType(source, R.id.login_phone_phone, "field 'mLoginPhonePhone'", EditText.class);
    target.mLoginPhoneVer = Utils.findRequiredViewAsType(source, R.id.login_phone_ver, "field 'mLoginPhoneVer'", EditText.class);
    // The verification view is both a field and a click source, so it follows the same three steps
    // as the other buttons.
    view = Utils.findRequiredView(source, R.id.login_phone_getver, "field 'mLoginPhoneGetver' and method 'onViewClick'");
    target.mLoginPhoneGetver = Utils.castView(view, R.id.login_phone_getver, "field 'mLoginPhoneGetver'", AppGetVerification.class);
    view_login_phone_getver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The binding order does not matter, since each step touches only its own id and field.
    view = Utils.findRequiredView(source, R.id.login_up_login, "field 'mLoginUpLogin' and method 'onViewClick'");
    target.mLoginUpLogin = Utils.castView(view, R.id.login_up_login, "field 'mLoginUpLogin'", LinearLayout.class);
    view_login_up_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_up_phone, "field 'mLoginUpPhone' and method 'onViewClick'");
    target.mLoginUpPhone = Utils.castView(view, R.id.login_up_phone, "field 'mLoginUpPhone'", LinearLayout.class);
    view_login_up_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login, "field 'mLoginLogin' and method 'onViewClick'");
    target.mLoginLogin = Utils.castView(view, R.id.login_login, "field 'mLoginLogin'", LinearLayout.class);
    view_login_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The three image buttons below differ only in id, field and type check.
    view = Utils.findRequiredView(source, R.id.login_login_wx, "field 'mLoginLoginWx' and method 'onViewClick'");
    target.mLoginLoginWx = Utils.castView(view, R.id.login_login_wx, "field 'mLoginLoginWx'", ImageView.class);
    view_login_login_wx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login_qq, "field 'mLoginLoginQq' and method 'onViewClick'");
    target.mLoginLoginQq = Utils.castView(view, R.id.login_login_qq, "field 'mLoginLoginQq'", ImageView.class);
    view_login_login_qq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login_wb, "field 'mLoginLoginWb' and method 'onViewClick'");
    target.mLoginLoginWb = Utils.castView(view, R.id.login_login_wb, "field 'mLoginLoginWb'", ImageView.class);
    view_login_login_wb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any LoginActivity code that touches these fields sees null.
    target.mLoginTvFashRegister = null;
    target.mLoginTvForgetpasw = null;
    target.mLoginUsername = null;
    target.mLoginPassword = null;
    target.mLoginNameZh = null;
    target.mLoginNamePassword = null;
    target.mLoginVisible = null;
    target.mLoginPhone = null;
    target.mLoginVer = null;
    target.mLoginPhonePhone = null;
    target.mLoginPhoneVer = null;
    target.mLoginPhoneGetver = null;
    target.mLoginUpLogin = null;
    target.mLoginUpPhone = null;
    target.mLoginLogin = null;
    target.mLoginLoginWx = null;
    target.mLoginLoginQq = null;
    target.mLoginLoginWb = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    view_login_login.setOnClickListener(null);
    view_login_login = null;
    view_login_login_wx.setOnClickListener(null);
    view_login_login_wx = null;
    view_login_tv_fashRegister.setOnClickListener(null);
    view_login_tv_fashRegister = null;
    view_login_tv_forgetpasw.setOnClickListener(null);
    view_login_tv_forgetpasw = null;
    view_login_phone_getver.setOnClickListener(null);
    view_login_phone_getver = null;
    view_login_login_qq.setOnClickListener(null);
    view_login_login_qq = null;
    view_login_login_wb.setOnClickListener(null);
    view_login_login_wb = null;
    view_login_up_login.setOnClickListener(null);
    view_login_up_login = null;
    view_login_up_phone.setOnClickListener(null);
    view_login_up_phone = null;
  }
}
