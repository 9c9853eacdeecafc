/*
 * Loads all of the user's card orders in one request and shows them in CardOrderAdapter, with
 * pull-to-refresh but no paging. Taps on an order's child views are routed by view id. The pay
 * view opens the card cashier for that order, the card-secret view flips the item's isSelect and
 * redraws that row, and the code view copies api_code. The list is fetched again on every
 * onRestart, so coming back from another screen shows the current orders.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.CardOrderAdapter;
import com.lc.cardspace.conn.CardOrderPost;
import com.lc.cardspace.entity.CardDetailBean;
import com.lc.cardspace.entity.CardOrderBean;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;

/**
 * 卡券订单: the user's recharge and card orders (CardOrderAdapter). An unpaid order is paid in
 * CardCashActivity; a paid card shows its card secrets (tap "卡密" to fold them) or its redeem
 * code, which a tap copies.
 */
public class CardOrderActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private CardOrderAdapter orderAdapter;

    private CardOrderPost cardOrderPost = new CardOrderPost(new AsyCallBack<CardOrderBean>() {
        @Override
        public void onSuccess(String toast, int type, CardOrderBean bean) throws Exception {
            // Each answer replaces the whole list, since there are no pages to append.
            orderAdapter.setNewData(bean.result);
            // Expects result to be a list even when there are no orders; an empty one shows the
            // no-order view.
            if (bean.result.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.no_search);
                asyList.list.add(R.string.no_card_order);
                AsyActivityView.nothing(context, CardOrderPost.class, asyList);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            refreshLayout.finishRefresh();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_card_order);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("我的订单");
        refreshLayout = findViewById(R.id.card_order_refresh);
        RecyclerView recyclerView = findViewById(R.id.card_order_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new CardOrderAdapter(new ArrayList<CardDetailBean>());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the data set by the last answer.
                CardDetailBean item = orderAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_co_pay:
                        pay(item);
                        break;
                    case R.id.item_co_carmel:
                        // Flipping isSelect and redrawing just this row toggles that order's card
                        // secrets.
                        item.isSelect = !item.isSelect;
                        orderAdapter.notifyItemChanged(position);
                        break;
                    case R.id.item_co_code:
                        Utils.copy(context, item.api_code);
                        break;
                    default:
                        break;
                }
            }
        });
        // Orders come in one piece, so only refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                cardOrderPost.execute(context, false, 0);
            }
        });
        // The first load uses execute() with its default arguments; refresh and onRestart pass
        // type 0 with no loading view.
        cardOrderPost.execute();
    }

    /** An unpaid order goes to the card cashier with its own number (cash type 2). */
    private void pay(CardDetailBean item) {
        // A second tap in quick succession is ignored.
        if (!Utils.notFastClick()) {
            return;
        }
        int payType;
        try {
            // A missing or unreadable pay type falls back to 1, the cash mode; a null value also
            // lands here, since parseInt throws NumberFormatException for it.
            payType = Integer.parseInt(item.o_pay_type);
        } catch (NumberFormatException e) {
            payType = 1;
        }
        // Empty totals go out as "0". The account is empty, and the existing order_number is
        // passed with cash type 2.
        CardCashActivity.StartActivity(context,
                TextUtils.isEmpty(item.total_price) ? "0" : item.total_price,
                TextUtils.isEmpty(item.total_integral) ? "0" : item.total_integral,
                item.quantity + "", payType, "", item.g_id, item.goods_type, item.order_number, 2);
    }

    /** Back from paying: the order list may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity comes back to the front, not only after paying.
        cardOrderPost.execute(context, false, 0);
    }
}
