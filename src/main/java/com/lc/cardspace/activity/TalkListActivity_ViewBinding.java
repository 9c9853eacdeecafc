/*
 * Binds TalkListActivity's annotated fields to views found in a source view and routes taps on
 * rl_01 and rl_02 to the activity's onClick. Binding must happen after the layout is set. unbind
 * works only once: it nulls those fields and removes the two listeners.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TalkListActivity_ViewBinding implements Unbinder {
    private TalkListActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the fields are
     * cleared.
     */
    private View view2131299330;
    private View view2131299331;

    @UiThread
    public TalkListActivity_ViewBinding(TalkListActivity target) {
        // Uses the window's decor view as the source, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TalkListActivity_ViewBinding(final TalkListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_01, "field 'rl01' and method 'onClick'");
        target.rl01 = Utils.castView(view, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
        view2131299330 = view;
        // The debouncing listener drops a tap that follows another too closely, then passes the
        // tapped view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_02, "field 'rl02' and method 'onClick'");
        target.rl02 = Utils.castView(view, R.id.rl_02, "field 'rl02'", RelativeLayout.class);
        view2131299331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each remaining view is looked up and cast to its field type, failing with the field name
        // if it is missing or of another type.
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
        target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
        target.v01 = Utils.findRequiredView(source, R.id.view_01, "field 'v01'");
        target.v02 = Utils.findRequiredView(source, R.id.view_02, "field 'v02'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.ticket_order_rec, "field 'rv'", RecyclerView.class);
        target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ticket_order_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalkListActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl01 = null;
        target.rl02 = null;
        target.tv01 = null;
        target.tv02 = null;
        target.v01 = null;
        target.v02 = null;
        target.title = null;
        target.rv = null;
        target.mFansRefreshLayout = null;
        target.ivNo = null;

        // Removing the listeners drops the views' references to the target held through the
        // anonymous listeners.
        view2131299330.setOnClickListener(null);
        view2131299330 = null;
        view2131299331.setOnClickListener(null);
        view2131299331 = null;
    }
}
