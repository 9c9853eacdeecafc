/*
 * Assigns the seven views of a SharePasswordDialog from its window and wires the look and delete
 * views to the dialog's onClick through debouncing listeners. The two clickable views are also
 * kept in their own fields so unbind can remove their listeners after clearing the dialog's
 * fields. Each lookup is required, so binding fails if the layout lacks any of these ids.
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
 * 分享口令的对话框
 */

public class SharePasswordDialog_ViewBinding implements Unbinder {
    private SharePasswordDialog target;

    /**
     * Holds the look view so unbind can detach its click listener.
     */
    private View view2131299579;
    /**
     * Holds the delete view for the same reason.
     */
    private View view2131299576;

    @UiThread
    public SharePasswordDialog_ViewBinding(SharePasswordDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharePasswordDialog_ViewBinding(final SharePasswordDialog target, View source) {
        this.target = target;

        View view;
        target.mSharePswGoodiv = Utils.findRequiredViewAsType(source, R.id.share_psw_goodiv, "field 'mSharePswGoodiv'", ImageView.class);
        target.mSharePswAvatar = Utils.findRequiredViewAsType(source, R.id.share_psw_avatar, "field 'mSharePswAvatar'", ImageView.class);
        target.mSharePswNickname = Utils.findRequiredViewAsType(source, R.id.share_psw_nickname, "field 'mSharePswNickname'", TextView.class);
        target.mSharePswGoodsname = Utils.findRequiredViewAsType(source, R.id.share_psw_goodsname, "field 'mSharePswGoodsname'", TextView.class);
        target.mSharePswPrice = Utils.findRequiredViewAsType(source, R.id.share_psw_price, "field 'mSharePswPrice'", TextView.class);
        // A two-step lookup is used instead of findRequiredViewAsType because the same view is
        // needed both for the field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.share_psw_look, "field 'mSharePswLook' and method 'onClick'");
        target.mSharePswLook = Utils.castView(view, R.id.share_psw_look, "field 'mSharePswLook'", TextView.class);
        view2131299579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_psw_delete, "field 'mSharePswDelete' and method 'onClick'");
        target.mSharePswDelete = Utils.castView(view, R.id.share_psw_delete, "field 'mSharePswDelete'", ImageView.class);
        view2131299576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SharePasswordDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSharePswGoodiv = null;
        target.mSharePswAvatar = null;
        target.mSharePswNickname = null;
        target.mSharePswGoodsname = null;
        target.mSharePswPrice = null;
        target.mSharePswLook = null;
        target.mSharePswDelete = null;

        // Removing the listeners drops the anonymous listeners, which captured the dialog as
        // target.
        view2131299579.setOnClickListener(null);
        view2131299579 = null;
        view2131299576.setOnClickListener(null);
        view2131299576 = null;
    }
}
