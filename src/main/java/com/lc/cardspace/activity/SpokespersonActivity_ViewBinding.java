/*
 * Connects SpokespersonActivity to its layout. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the activity. For the four buttons it also attaches click
 * listeners that forward to target.onClick. Those clickable views are held here so unbind can
 * detach their listeners, and unbind clears every field it set and can run only once.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class SpokespersonActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then nulled so that a second unbind is detected.
   */
  private SpokespersonActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other three view fields
   * serve the same purpose.
   */
  private View sqdy1View;

  private View noruleDistView;

  private View sqdy2View;

  private View sqdy3View;

  @UiThread
  public SpokespersonActivity_ViewBinding(SpokespersonActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpokespersonActivity_ViewBinding(final SpokespersonActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // quoted field in the message, so a layout change that drops one of these views fails at bind
    // time rather than later.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.rulr = Utils.findRequiredViewAsType(source, R.id.spoke_person_rulr, "field 'rulr'", TextView.class);
    target.mSpokePersonRule1 = Utils.findRequiredViewAsType(source, R.id.spoke_person_rule1, "field 'mSpokePersonRule1'", LinearLayout.class);
    // Clickable views are found first as a plain View so the same instance can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.spoke_person_sqdy1, "field 'mSpokePersonSqdy1' and method 'onClick'");
    target.mSpokePersonSqdy1 = Utils.castView(view, R.id.spoke_person_sqdy1, "field 'mSpokePersonSqdy1'", RelativeLayout.class);
    sqdy1View = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap does not call onClick twice; the same pattern repeats for the
    // other three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSpokePersonTitle2 = Utils.findRequiredViewAsType(source, R.id.spoke_person_title2, "field 'mSpokePersonTitle2'", LinearLayout.class);
    target.mSpokerule = Utils.findRequiredViewAsType(source, R.id.spoke_person_rule, "field 'mSpokerule'", LinearLayout.class);
    target.mSpokeNorule = Utils.findRequiredViewAsType(source, R.id.spoke_norule, "field 'mSpokeNorule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.spoke_norule_dist, "field 'dist' and method 'onClick'");
    target.dist = Utils.castView(view, R.id.spoke_norule_dist, "field 'dist'", TextView.class);
    noruleDistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSpokePersonRule2 = Utils.findRequiredViewAsType(source, R.id.spoke_person_rule2, "field 'mSpokePersonRule2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.spoke_person_sqdy2, "field 'mSpokePersonSqdy2' and method 'onClick'");
    target.mSpokePersonSqdy2 = Utils.castView(view, R.id.spoke_person_sqdy2, "field 'mSpokePersonSqdy2'", RelativeLayout.class);
    sqdy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSpokePersonRule3 = Utils.findRequiredViewAsType(source, R.id.spoke_person_rule3, "field 'mSpokePersonRule3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.spoke_person_sqdy3, "field 'mSpokePersonSqdy3' and method 'onClick'");
    target.mSpokePersonSqdy3 = Utils.castView(view, R.id.spoke_person_sqdy3, "field 'mSpokePersonSqdy3'", RelativeLayout.class);
    sqdy3View = view;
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
    SpokespersonActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references its views after unbinding.
    target.mTitleName = null;
    target.rulr = null;
    target.mSpokePersonRule1 = null;
    target.mSpokePersonSqdy1 = null;
    target.mSpokePersonTitle2 = null;
    target.mSpokerule = null;
    target.mSpokeNorule = null;
    target.dist = null;
    target.mSpokePersonRule2 = null;
    target.mSpokePersonSqdy2 = null;
    target.mSpokePersonRule3 = null;
    target.mSpokePersonSqdy3 = null;

    // Listeners are removed before the references are dropped, so these views stop forwarding taps
    // to the old activity.
    sqdy1View.setOnClickListener(null);
    sqdy1View = null;
    noruleDistView.setOnClickListener(null);
    noruleDistView = null;
    sqdy2View.setOnClickListener(null);
    sqdy2View = null;
    sqdy3View.setOnClickListener(null);
    sqdy3View = null;
  }
}
