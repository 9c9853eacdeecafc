/*
 * ButterKnife binding for WriteverActivity. The constructor finds five views by id, stores them in
 * the activity's fields, and attaches a debouncing click listener to three of them; each listener
 * forwards to the activity's onClick. The three clickable views are also kept here so that unbind
 * can remove their listeners. unbind clears the activity's fields and these references, and can
 * run only once.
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
import com.zcx.helper.view.AppGetVerification;

public class WriteverActivity_ViewBinding implements Unbinder {
    private WriteverActivity target;

    /**
     * Kept only so unbind can detach the listeners. Each holds the view bound for the resend, next
     * and contact ids in turn.
     */
    private View view2131300236;
    private View view2131300237;
    private View view2131300234;

    @UiThread
    public WriteverActivity_ViewBinding(WriteverActivity target) {
        // Without an explicit source, views are searched in the window's decor view, which covers
        // the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteverActivity_ViewBinding(final WriteverActivity target, View source) {
        this.target = target;

        View view;
        target.mWriteverPhone = Utils.findRequiredViewAsType(source, R.id.writever_phone, "field 'mWriteverPhone'", TextView.class);
        target.mWriteverEdMa = Utils.findRequiredViewAsType(source, R.id.writever_ed_ma, "field 'mWriteverEdMa'", EditText.class);
        // findRequiredView throws if the id is missing; the description names both the field and
        // the onClick method in that error.
        view = Utils.findRequiredView(source, R.id.writever_get_verification, "field 'mWriteverGetVerification' and method 'onClick'");
        target.mWriteverGetVerification = Utils.castView(view, R.id.writever_get_verification, "field 'mWriteverGetVerification'", AppGetVerification.class);
        view2131300236 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, which stops fast double taps from sending duplicate requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick, which tells the views apart by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.writever_next, "field 'mWriteverNext' and method 'onClick'");
        target.mWriteverNext = Utils.castView(view, R.id.writever_next, "field 'mWriteverNext'", LinearLayout.class);
        view2131300237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.writever_connect_kf, "field 'mWriteverConnectKf' and method 'onClick'");
        target.mWriteverConnectKf = Utils.castView(view, R.id.writever_connect_kf, "field 'mWriteverConnectKf'", TextView.class);
        view2131300234 = view;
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
        WriteverActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWriteverPhone = null;
        target.mWriteverEdMa = null;
        target.mWriteverGetVerification = null;
        target.mWriteverNext = null;
        target.mWriteverConnectKf = null;

        // Listeners are removed before the references are dropped, so these views can no longer
        // call into the unbound activity.
        view2131300236.setOnClickListener(null);
        view2131300236 = null;
        view2131300237.setOnClickListener(null);
        view2131300237 = null;
        view2131300234.setOnClickListener(null);
        view2131300234 = null;
    }
}
