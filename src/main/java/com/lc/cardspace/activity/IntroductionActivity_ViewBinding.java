/*
 * Binds IntroductionActivity's edit field, clear icon and save button from the window's views, and
 * sends taps on the clear and save views to the activity's onClick. unbind() nulls the three
 * fields, removes both listeners, and throws if it is called a second time.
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

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  private View clearClickView;

  private View saveClickView;

  /**
   * Searches the activity's decor view, so the content layout must be set before this runs.
   */
  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.introduction_edit_text, "field 'editText'", EditText.class);
    // The clear and save views are each looked up once, stored on the activity, and kept here so
    // unbind() can detach their debounced listeners.
    view = Utils.findRequiredView(source, R.id.introduction_clear, "field 'mClear' and method 'onClick'");
    target.mClear = Utils.castView(view, R.id.introduction_clear, "field 'mClear'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduction_save, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.introduction_save, "field 'mSave'", TextView.class);
    saveClickView = view;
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
    IntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind() fails the null check above.
    this.target = null;

    target.editText = null;
    target.mClear = null;
    target.mSave = null;

    clearClickView.setOnClickListener(null);
    clearClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
