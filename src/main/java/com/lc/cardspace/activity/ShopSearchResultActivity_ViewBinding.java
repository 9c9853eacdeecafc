/*
 * Binds the shop search result screen's views into fields of a ShopSearchResultActivity and routes
 * taps on eight of those views to its single onClick method. The constructor looks up every
 * required view under a root view and stores each clickable one in a private field. unbind undoes
 * this: it clears the activity's fields and the listeners held in those private fields, and it
 * must be called at most once. All listeners are debouncing, so rapid repeated taps are filtered
 * out before they reach the activity.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.lc.cardspace.view.DrawerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private ShopSearchResultActivity target;

    /**
     * Each of these eight views has a click listener set in the constructor and is kept only so
     * unbind can remove that listener later.
     */
    private View view2131297549;
    private View view2131297548;
    private View view2131299392;
    private View view2131299355;
    private View view2131299379;
    private View view2131299373;
    private View view2131299364;
    private View view2131299414;

    @UiThread
    public ShopSearchResultActivity_ViewBinding(ShopSearchResultActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be inflated or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopSearchResultActivity_ViewBinding(final ShopSearchResultActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what the lookup reports if the id is absent or the view has
        // another type.
        target.rightView = Utils.findRequiredViewAsType(source, R.id.fjmd_resault_right, "field 'rightView'", RelativeLayout.class);
        target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.fjmd_right_rl, "field 'rightRecyclerView'", RecyclerView.class);
        // One lookup serves both the reset field and its listener, so the same view object is
        // cast, stored and wired.
        view = Utils.findRequiredView(source, R.id.fjmd_right_reset, "field 'reset' and method 'onClick'");
        target.reset = Utils.castView(view, R.id.fjmd_right_reset, "field 'reset'", TextView.class);
        view2131297549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same target.onClick, so the activity must tell
                // the views apart by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fjmd_right_confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.fjmd_right_confirm, "field 'confirm'", TextView.class);
        view2131297548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'title'", EditText.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right_name, "field 'titleRight'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.fjmd_drawer_layout, "field 'drawerLayout'", DrawerView.class);
        target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
        target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
        target.rvFenlei = Utils.findRequiredViewAsType(source, R.id.rv_fenlei, "field 'rvFenlei'", RecyclerView.class);
        target.tvPaixu = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'tvPaixu'", TextView.class);
        target.llPaixu = Utils.findRequiredViewAsType(source, R.id.ll_paixu, "field 'llPaixu'", LinearLayout.class);
        target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
        target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
        target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
        // This view is wired for clicks but not stored on the activity, so this private field is
        // the only reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_shaixuan, "method 'onClick'");
        view2131299392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fenlei, "method 'onClick'");
        view2131299355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_paixu, "method 'onClick'");
        view2131299379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_moren, "method 'onClick'");
        view2131299373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_juli, "method 'onClick'");
        view2131299364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xiaoliang, "method 'onClick'");
        view2131299414 = view;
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
        ShopSearchResultActivity target = this.target;
        // A second unbind fails here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining work, so even a later failure leaves the binding marked as
        // unbound.
        this.target = null;

        target.rightView = null;
        target.rightRecyclerView = null;
        target.reset = null;
        target.confirm = null;
        target.title = null;
        target.titleRight = null;
        target.rv = null;
        target.drawerLayout = null;
        target.mFansRefreshLayout = null;
        target.tvFenlei = null;
        target.rvFenlei = null;
        target.tvPaixu = null;
        target.llPaixu = null;
        target.tvMoren = null;
        target.tvJuli = null;
        target.tvXiaoliang = null;
        target.ivNo = null;

        // Removing listeners drops the anonymous classes that capture target, so the views no
        // longer reference the activity after unbinding.
        view2131297549.setOnClickListener(null);
        view2131297549 = null;
        view2131297548.setOnClickListener(null);
        view2131297548 = null;
        view2131299392.setOnClickListener(null);
        view2131299392 = null;
        view2131299355.setOnClickListener(null);
        view2131299355 = null;
        view2131299379.setOnClickListener(null);
        view2131299379 = null;
        view2131299373.setOnClickListener(null);
        view2131299373 = null;
        view2131299364.setOnClickListener(null);
        view2131299364 = null;
        view2131299414.setOnClickListener(null);
        view2131299414 = null;
    }
}
