/*
 * Binds the eight views of a CardTicketView.ViewHolder from a row view: an image, four texts and
 * three background layouts. It releases them again on unbind. ButterKnife.bind in the holder's
 * constructor locates this class by its name. Every lookup is required, so the card_ticket_item
 * layout must contain all eight ids.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class CardTicketView$ViewHolder_ViewBinding implements Unbinder {

    private CardTicketView.ViewHolder target;

    @UiThread
    public CardTicketView$ViewHolder_ViewBinding(CardTicketView.ViewHolder target, View source) {
        this.target = target;

        // Throws at bind time if an id is missing or its view is not of the expected class.
        target.pic = Utils.findRequiredViewAsType(source, R.id.item_card_ticket_image, "field 'pic'", ImageView.class);

        target.title = Utils.findRequiredViewAsType(source, R.id.item_card_ticket_title, "field 'title'", TextView.class);

        target.integral = Utils.findRequiredViewAsType(source, R.id.item_card_ticket_integral, "field 'integral'", TextView.class);

        target.money = Utils.findRequiredViewAsType(source, R.id.item_card_ticket_money, "field 'money'", TextView.class);

        target.purchase = Utils.findRequiredViewAsType(source, R.id.item_card_ticket_purchase, "field 'purchase'", TextView.class);

        // ll_bg, integralBg and moneyBg are LinearLayouts, and CardTicketView shows or hides the
        // latter two by pay type.
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.item_card_ticket_bg, "field 'll_bg'", LinearLayout.class);

        target.integralBg = Utils.findRequiredViewAsType(source, R.id.item_card_ticket_integral_bg, "field 'integralBg'", LinearLayout.class);

        target.moneyBg = Utils.findRequiredViewAsType(source, R.id.item_card_ticket_money_bg, "field 'moneyBg'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        CardTicketView.ViewHolder target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind fail the check above. The view fields are
        // nulled after that.
        this.target = null;
        target.pic = null;
        target.title = null;
        target.integral = null;
        target.money = null;
        target.purchase = null;
        target.ll_bg = null;
        target.integralBg = null;
        target.moneyBg = null;

    }
}
