/*
 * Connects an ImmediatelyReceiveDialog to its layout. The constructor takes the dialog and the
 * root view that holds its ids, fills the dialog's three view fields and routes taps on
 * receive_delete and receive_ljlq to the dialog's onClick. The two clickable views are also kept
 * here so that unbind can detach their listeners. unbind may run only once per binding.
 */
package com.lc.cardspace.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the ImmediatelyReceiveDialog views by id and sends their clicks to the annotated methods; unbind clears them.
 */
public class ImmediatelyReceiveDialog_ViewBinding implements Unbinder {
  private ImmediatelyReceiveDialog target;

  private View view_receive_ljlq;

  private View view_receive_delete;

  @UiThread
  public ImmediatelyReceiveDialog_ViewBinding(final ImmediatelyReceiveDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is absent from
    // source, so every one of these ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.receive_delete, "field 'mReceiveDelete' and method 'onClick'");
    target.mReceiveDelete = Utils.castView(view, R.id.receive_delete, "field 'mReceiveDelete'", ImageView.class);
    view_receive_delete = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReceiveTitle = Utils.findRequiredViewAsType(source, R.id.receive_title, "field 'mReceiveTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receive_ljlq, "field 'mReceiveLjlq' and method 'onClick'");
    target.mReceiveLjlq = Utils.castView(view, R.id.receive_ljlq, "field 'mReceiveLjlq'", ImageView.class);
    view_receive_ljlq = view;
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
    ImmediatelyReceiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiveDelete = null;
    target.mReceiveTitle = null;
    target.mReceiveLjlq = null;

    view_receive_ljlq.setOnClickListener(null);
    view_receive_ljlq = null;
    view_receive_delete.setOnClickListener(null);
    view_receive_delete = null;
  }
}
