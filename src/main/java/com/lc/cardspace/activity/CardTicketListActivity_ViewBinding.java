/*
 * Binds the voucher list screen's recycler, refresh layout, search box and search button to
 * CardTicketListActivity, and routes search button clicks to the activity's onClick. unbind,
 * allowed once, clears those fields and the button's listener.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardTicketListActivity_ViewBinding implements Unbinder {
  private CardTicketListActivity target;

  /**
   * Held only so unbind can detach the search button's listener.
   */
  private View view2131296635;

  @UiThread
  public CardTicketListActivity_ViewBinding(CardTicketListActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTicketListActivity_ViewBinding(final CardTicketListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.card_ticket_list_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.card_ticket_list_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ed = Utils.findRequiredViewAsType(source, R.id.card_ticket_list_ed, "field 'ed'", EditText.class);
    // The search button both fills the search field and receives the click listener, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.card_ticket_list_search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.card_ticket_list_search, "field 'search'", TextView.class);
    view2131296635 = view;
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
    CardTicketListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.ed = null;
    target.search = null;

    // Detaching the listener stops the button from keeping the activity reachable.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
