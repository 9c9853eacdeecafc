/*
 * Binds a ClassfyFragment to its layout with ButterKnife. Each id is looked up and stored in the
 * matching fragment field, and the four views named in the fragment's @OnClick list get a
 * debouncing listener that calls its onClick. The clicked views are kept so that unbind can detach
 * the listeners, after which the fields are nulled. unbind may run only once.
 */
package com.lc.cardspace.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ClassfyFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here marks the binding as already cleared.
   */
  private ClassfyFragment target;

  /**
   * These views are held only so unbind can reach the views whose listeners were set; each of
   * those listeners captures target.
   */
  private View qrClickView;
  private View searchClickView;
  private View messageClickView;
  private View carClickView;

  @UiThread
  public ClassfyFragment_ViewBinding(final ClassfyFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field description if classfy_qr is missing. The view is
    // then cast to RelativeLayout, so a different widget type under this id fails the cast.
    view = Utils.findRequiredView(source, R.id.classfy_qr, "field 'mClassfyQr' and method 'onClick'");
    target.mClassfyQr = Utils.castView(view, R.id.classfy_qr, "field 'mClassfyQr'", RelativeLayout.class);
    qrClickView = view;
    // All four listeners call the same onClick, which switches on the id of the clicked view; the
    // debouncing base drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.classfy_search, "field 'mClassfySearch' and method 'onClick'");
    target.mClassfySearch = Utils.castView(view, R.id.classfy_search, "field 'mClassfySearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without clicks are found and cast in one call.
    target.mClassfyItem2 = Utils.findRequiredViewAsType(source, R.id.classfy_item2, "field 'mClassfyItem2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.classfy_message, "field 'mClassfyMessage' and method 'onClick'");
    target.mClassfyMessage = Utils.castView(view, R.id.classfy_message, "field 'mClassfyMessage'", RelativeLayout.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerviewItem1 = Utils.findRequiredViewAsType(source, R.id.classfy_item1, "field 'mRecyclerviewItem1'", RecyclerView.class);
    target.mRecyclerviewRight = Utils.findRequiredViewAsType(source, R.id.classfy_right_recycler, "field 'mRecyclerviewRight'", RecyclerView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.classfy_left_lstview, "field 'mListView'", RecyclerView.class);
    target.messageNumber = Utils.findRequiredViewAsType(source, R.id.classfy_message_number, "field 'messageNumber'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.classfy_item_sc, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.classfy_car, "field 'car' and method 'onClick'");
    target.car = Utils.castView(view, R.id.classfy_car, "field 'car'", ImageView.class);
    carClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and clearing the field first makes a second call throw instead of
    // nulling again.
    ClassfyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's bound fields read as null.
    target.mClassfyQr = null;
    target.mClassfySearch = null;
    target.mClassfyItem2 = null;
    target.mClassfyMessage = null;
    target.mRecyclerviewItem1 = null;
    target.mRecyclerviewRight = null;
    target.mListView = null;
    target.messageNumber = null;
    target.scrollView = null;
    target.car = null;

    // Without detaching, a listener kept by a live view would keep a reference to the fragment.
    qrClickView.setOnClickListener(null);
    qrClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    carClickView.setOnClickListener(null);
    carClickView = null;
  }
}
