/*
 * Attaches EditAddressActivity's form fields by id and sends clicks on four of them (the contact,
 * area, detailed-address and add views) to the single target.onClick, which must tell them apart
 * by id. The constructor needs every id present under the given root, since each lookup is
 * required. The four clickable views are also kept in fields so unbind can remove their listeners.
 * unbind nulls every field it set on the target, then detaches those listeners, and can run only
 * once.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.AddressVisibleView;

/**
 * Binds the EditAddressActivity views by id and sends their clicks to the annotated methods; unbind clears them.
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View view_editadd_ll_lxr;

  private View view_editadd_ll_area;

  private View view_editadd_ll_xxdz;

  private View view_editadd_tv_add;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The decor view as root means the lookups cover the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one call.
    target.mEditaddLlName = Utils.findRequiredViewAsType(source, R.id.editadd_ll_name, "field 'mEditaddLlName'", EditText.class);
    // Clickable views are found first and cast separately, so the same view can be kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.editadd_ll_lxr, "field 'mEditaddLlLxr' and method 'onClick'");
    target.mEditaddLlLxr = Utils.castView(view, R.id.editadd_ll_lxr, "field 'mEditaddLlLxr'", LinearLayout.class);
    view_editadd_ll_lxr = view;
    // Each listener debounces, dropping a click that follows another before the main thread has
    // moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditaddLlPhone = Utils.findRequiredViewAsType(source, R.id.editadd_ll_phone, "field 'mEditaddLlPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editadd_ll_area, "field 'mEditaddLlArea' and method 'onClick'");
    target.mEditaddLlArea = Utils.castView(view, R.id.editadd_ll_area, "field 'mEditaddLlArea'", LinearLayout.class);
    view_editadd_ll_area = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditaddTvAreaname = Utils.findRequiredViewAsType(source, R.id.editadd_tv_areaname, "field 'mEditaddTvAreaname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editadd_ll_xxdz, "field 'mEditaddLlXxdz' and method 'onClick'");
    target.mEditaddLlXxdz = Utils.castView(view, R.id.editadd_ll_xxdz, "field 'mEditaddLlXxdz'", LinearLayout.class);
    view_editadd_ll_xxdz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditaddTvXxdz = Utils.findRequiredViewAsType(source, R.id.editadd_tv_xxdz, "field 'mEditaddTvXxdz'", TextView.class);
    target.mph = Utils.findRequiredViewAsType(source, R.id.editadd_ll_mph, "field 'mph'", EditText.class);
    // AddressVisibleView is the app's own view type; the cast fails if the layout holds a
    // different class under this id.
    target.mEditaddLlSzmr = Utils.findRequiredViewAsType(source, R.id.editadd_ll_szmr, "field 'mEditaddLlSzmr'", AddressVisibleView.class);
    view = Utils.findRequiredView(source, R.id.editadd_tv_add, "field 'mEditaddTvAdd' and method 'onClick'");
    target.mEditaddTvAdd = Utils.castView(view, R.id.editadd_tv_add, "field 'mEditaddTvAdd'", TextView.class);
    view_editadd_tv_add = view;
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
    EditAddressActivity target = this.target;
    // A second call throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the activity.
    this.target = null;

    target.mEditaddLlName = null;
    target.mEditaddLlLxr = null;
    target.mEditaddLlPhone = null;
    target.mEditaddLlArea = null;
    target.mEditaddTvAreaname = null;
    target.mEditaddLlXxdz = null;
    target.mEditaddTvXxdz = null;
    target.mph = null;
    target.mEditaddLlSzmr = null;
    target.mEditaddTvAdd = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view_editadd_ll_lxr.setOnClickListener(null);
    view_editadd_ll_lxr = null;
    view_editadd_ll_area.setOnClickListener(null);
    view_editadd_ll_area = null;
    view_editadd_ll_xxdz.setOnClickListener(null);
    view_editadd_ll_xxdz = null;
    view_editadd_tv_add.setOnClickListener(null);
    view_editadd_tv_add = null;
  }
}
