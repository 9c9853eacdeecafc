/*
 * Binds CashDrawalActivity's annotated fields to its layout for ButterKnife. The constructor finds
 * each id in the source view, casts it to the field's type, and routes clicks on the record,
 * WeChat, balance and submit views to the activity's onClick. unbind undoes all of this by nulling
 * every field and removing those four listeners, and it may run only once.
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
import com.lc.cardspace.view.MyRecyclerview;

public class CashDrawalActivity_ViewBinding implements Unbinder {
    private CashDrawalActivity target;

    /**
     * References are kept only for the four views with a click handler, so that unbind can detach
     * them.
     */
    private View txjlView;
    private View wxchatView;
    private View qbView;
    private View txView;

    @UiThread
    public CashDrawalActivity_ViewBinding(CashDrawalActivity target) {
        // Searches from the window decor view, so all ids must lie in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashDrawalActivity_ViewBinding(final CashDrawalActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with the field name in the message, if the id is missing or
        // the view is not of the stated class.
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mCashTxmoney = Utils.findRequiredViewAsType(source, R.id.cash_txmoney, "field 'mCashTxmoney'", EditText.class);
        target.mCashDqsy = Utils.findRequiredViewAsType(source, R.id.cash_dqsy, "field 'mCashDqsy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cash_txjl, "field 'mCashTxjl' and method 'onClick'");
        target.mCashTxjl = Utils.castView(view, R.id.cash_txjl, "field 'mCashTxjl'", TextView.class);
        txjlView = view;
        // Debouncing drops a second tap that arrives before the main thread has handled the first,
        // including a quick double tap on submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cash_wxchat, "field 'mCashWxchat' and method 'onClick'");
        target.mCashWxchat = Utils.castView(view, R.id.cash_wxchat, "field 'mCashWxchat'", ImageView.class);
        wxchatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cash_qb, "field 'mCashQb' and method 'onClick'");
        target.mCashQb = Utils.castView(view, R.id.cash_qb, "field 'mCashQb'", ImageView.class);
        qbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCashZysx = Utils.findRequiredViewAsType(source, R.id.cash_zysx, "field 'mCashZysx'", MyRecyclerview.class);
        view = Utils.findRequiredView(source, R.id.cash_tx, "field 'mCashTx' and method 'onClick'");
        target.mCashTx = Utils.castView(view, R.id.cash_tx, "field 'mCashTx'", TextView.class);
        txView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_wechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
        target.rl_yue = Utils.findRequiredViewAsType(source, R.id.rl_yue, "field 'rl_yue'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CashDrawalActivity target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleName = null;
        target.mCashTxmoney = null;
        target.mCashDqsy = null;
        target.mCashTxjl = null;
        target.mCashWxchat = null;
        target.mCashQb = null;
        target.mCashZysx = null;
        target.mCashTx = null;
        target.rl_wechat = null;
        target.rl_yue = null;
        // Detaching the listeners drops the views' references, through the listeners, to the
        // activity.
        txjlView.setOnClickListener(null);
        txjlView = null;
        wxchatView.setOnClickListener(null);
        wxchatView = null;
        qbView.setOnClickListener(null);
        qbView = null;
        txView.setOnClickListener(null);
        txView = null;
    }
}
