/*
 * Looks up the activity's views from a root view, stores them in the activity's fields, and sends
 * clicks on three of them to the activity's single onClick method. The activity and the three
 * clickable views are kept so that unbind can later clear the fields and detach the listeners.
 * Binding must happen before the fields are used, and unbind may run only once.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class GiftGivingNewActivity_ViewBinding implements Unbinder {
    /**
     * Null only after unbind; that null is how a second unbind is detected.
     */
    private GiftGivingNewActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View rlChoosePyView;
    private View ivMingxiView;
    private View tvBtnView;

    @UiThread
    public GiftGivingNewActivity_ViewBinding(GiftGivingNewActivity target) {
        // Searches from the window's decor view, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftGivingNewActivity_ViewBinding(final GiftGivingNewActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing, using the quoted description in the error message.
        view = Utils.findRequiredView(source, R.id.rl_choose_py, "field 'rlChoosePy' and method 'onClick'");
        target.rlChoosePy = Utils.castView(view, R.id.rl_choose_py, "field 'rlChoosePy'", RelativeLayout.class);
        rlChoosePyView = view;
        // The debouncing listener filters out rapid repeated clicks before they reach the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three listeners call the same onClick, so it must tell the views apart by
                // the view it receives.
                target.onClick(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mingxi, "field 'ivMingxi' and method 'onClick'");
        target.ivMingxi = Utils.castView(view, R.id.tv_mingxi, "field 'ivMingxi'", ImageView.class);
        ivMingxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etJifen = Utils.findRequiredViewAsType(source, R.id.et_jifen, "field 'etJifen'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftGivingNewActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of clearing fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call hits the check above.
        this.target = null;

        target.rlChoosePy = null;
        target.tvName = null;
        target.tvJifen = null;
        target.ivMingxi = null;
        target.tvBtn = null;
        target.etJifen = null;

        // Removing the listeners stops these views from holding the activity after unbinding.
        rlChoosePyView.setOnClickListener(null);
        rlChoosePyView = null;
        ivMingxiView.setOnClickListener(null);
        ivMingxiView = null;
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
    }
}
