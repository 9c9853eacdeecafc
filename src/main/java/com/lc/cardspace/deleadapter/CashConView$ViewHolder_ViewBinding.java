/*
 * Looks up the five views of a CashConView.ViewHolder in a row view and nulls them on unbind.
 * These are the order, amount, time and state texts plus the type icon. ButterKnife.bind in the
 * holder's constructor locates this class by its name.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class CashConView$ViewHolder_ViewBinding implements Unbinder {

    private CashConView.ViewHolder target;

    @UiThread
    public CashConView$ViewHolder_ViewBinding(CashConView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the row lacks the id or the view has another type.
        target.order = Utils.findRequiredViewAsType(source, R.id.item_cash_order, "field 'order'", TextView.class);

        target.money = Utils.findRequiredViewAsType(source, R.id.item_cash_money, "field 'money'", TextView.class);

        target.time = Utils.findRequiredViewAsType(source, R.id.item_cash_time, "field 'time'", TextView.class);

        target.state = Utils.findRequiredViewAsType(source, R.id.item_cash_state, "field 'state'", TextView.class);

        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_cash_iv, "field 'imageView'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        CashConView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a repeated unbind throw above before any field is touched.
        this.target = null;
        target.order = null;
        target.money = null;
        target.time = null;
        target.state = null;
        target.imageView = null;

    }
}
