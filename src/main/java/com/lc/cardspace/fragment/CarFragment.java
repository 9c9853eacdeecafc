/*
 * Drives the cart tab. It picks the guest or the member list request by whether a token is stored,
 * hands the answer to CarAdapter, and keeps the totals and both select-all boxes in step through
 * the adapter's callbacks. The adapter's edit mode swaps the checkout bar for the move-and-delete
 * bar. Deletes and moves post CarRefresh(0), which this fragment also receives, so each successful
 * change ends in a fresh list load. The isReloading flag decides whether showing the tab again
 * reloads.
 */
package com.lc.cardspace.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ConfirmOrderActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.adapter.CarAdapter;
import com.lc.cardspace.adapter.CarGoodItem;
import com.lc.cardspace.conn.CarListNoLoginPost;
import com.lc.cardspace.conn.CarListPost;
import com.lc.cardspace.conn.ConfirmOrderCarPost;
import com.lc.cardspace.conn.DeleteGoodNoLoginPost;
import com.lc.cardspace.conn.DeleteGoodPost;
import com.lc.cardspace.conn.MoveCollectPost;
import com.lc.cardspace.dialog.AffirmDialog;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.eventbus.CarCarRefresh;
import com.lc.cardspace.eventbus.CarRefresh;
import com.lc.cardspace.eventbus.UserInfo;
import com.lc.cardspace.recycler.item.OrderInfo;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.CheckView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cart tab, the same cart as CarActivity on the same layout: the guest cart while no token is
 * stored, the member's cart otherwise. Goods are checked for checkout or, in edit mode, for moving
 * to favourites or deleting; checkout and moving need a login first.
 */
public class CarFragment extends AppV4Fragment {

    /**
     * Its text doubles as the edit-mode state: the click handler compares it with the edit string
     * to decide which way to switch.
     */
    @BindView(R.id.car_right_name)
    TextView edit;
    @BindView(R.id.car_rec)
    RecyclerView recyclerView;
    /**
     * One select-all box per bottom bar; onSelectAllChange sets both, so they agree whichever bar
     * is shown.
     */
    @BindView(R.id.car_shop_checkall)
    CheckView mCarShopCheckall;//全选
    @BindView(R.id.car_shop_check_layout)
    LinearLayout mCarShopCheckLayout;
    @BindView(R.id.car_shop_integral)
    TextView mIntegral;//可获得积分
    @BindView(R.id.car_shop_plus)
    TextView plus;
    @BindView(R.id.car_shop_money)
    TextView money;
    @BindView(R.id.car_shop_freight)
    TextView onFreight;
    @BindView(R.id.car_shop_settlement)
    TextView mCarShopSettlement;
    @BindView(R.id.car_shop_checkall_edit)
    CheckView mCarShopCheckallEdit;
    @BindView(R.id.car_shop_check_layout_edit)
    LinearLayout mCarShopCheckLayoutEdit;
    @BindView(R.id.car_shop_ll_bottom)
    RelativeLayout bottom;
    @BindView(R.id.car_shop_delete_edit)
    TextView mCarShopDeleteEdit;
    @BindView(R.id.car_shop_ll_money)
    LinearLayout mCarShopLlMoney;
    @BindView(R.id.car_shop_colloection_edit)
    TextView mCarShopColl;
    @BindView(R.id.car_shop_edit)
    RelativeLayout editRl;
    @BindView(R.id.car_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.car_no_http)
    View nohttp;

    /**
     * Created in onActivityCreated; onResume and onHiddenChanged check it for null so that no load
     * starts before the views are bound.
     */
    public CarAdapter adapter;
    /**
     * Set by every answered list load; login changes and CarRefresh(0) clear it. While it is set,
     * showing the tab again does not reload.
     */
    public boolean isReloading;

    @Override
    protected int layoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration happens after the views are bound and is undone in onDestroy, so the
        // subscriber methods can use the views and the adapter.
        EventBus.getDefault().register(this);
        ChangeUtils.setViewBackground(mCarShopSettlement);
        ChangeUtils.setViewColor(mCarShopDeleteEdit);
        // The totals shown never include shipping.
        onFreight.setText("不含运费");
        ChangeUtils.setTextColor(mIntegral);
        ChangeUtils.setTextColor(money);
        ChangeUtils.setTextColor(plus);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new CarAdapter(getContext()));
        // Only pull-to-refresh reloads; the cart is one page.
        smartRefreshLayout.setEnableLoadMore(false);
        // The adapter calls back here after each check, mode change or recount; every method
        // updates views only and leaves the list alone.
        adapter.setShopCarCallBack(new AppCarAdapter.ShopCarCallBack() {
            @Override
            protected void onSelectAllChange(boolean y) {
                mCarShopCheckall.setCheck(y, false);
                mCarShopCheckallEdit.setCheck(y, false);
            }

            @Override
            protected void onDeleteTypeChange(boolean b) {
                // True means edit mode is on: the delete bar shows and the money bar hides.
                if (b) {
                    edit.setText(getResources().getString(R.string.complete));
                    editRl.setVisibility(View.VISIBLE);
                    mCarShopLlMoney.setVisibility(View.GONE);
                } else {
                    edit.setText(getResources().getString(R.string.edit));
                    editRl.setVisibility(View.GONE);
                    mCarShopLlMoney.setVisibility(View.VISIBLE);
                    // Leaving edit mode recounts the checkout label from the current selection,
                    // e.g. three checked goods give "去结算(3)".
                    adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                        @Override
                        public void onSelected(List<GoodItem> selected, int size) {
                            mCarShopSettlement.setText("去结算(" + selected.size() + ")");
                        }
                    });
                }
            }

            @Override
            protected void onTotalChange(float total, int score) {
                // Both values come from the adapter's accounting; the total is formatted by
                // UtilFormat before the ¥ sign is put in front.
                mIntegral.setText(score + "积分");
                money.setText("¥" + UtilFormat.getInstance().formatPrice(total));
            }

            @Override
            protected void onAccountingEnd() {
                // An empty cart hides both bars; with goods only the money bar is forced visible.
                if (adapter.getList().size() == 0) {
                    mCarShopLlMoney.setVisibility(View.GONE);
                    editRl.setVisibility(View.GONE);
                } else {
                    mCarShopLlMoney.setVisibility(View.VISIBLE);
                }
            }
        });
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads without a progress dialog.
                loadList(false, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is disabled above; if it fires anyway, both indicators are stopped so
                // the layout does not stay busy.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        // The first load passes dialog true, unlike later reloads.
        loadList(true, 0);
    }

    /** The member's cart with a stored token, the guest cart without. */
    private void loadList(boolean dialog, int type) {
        // The token is read again on every load, so a login since the last load switches to the
        // member's cart.
        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
            carListNoLoginPost.execute(getContext(), dialog, type);
        } else {
            // The token is set before execute so the request carries the current one.
            carListPost.refreshToken(BaseApplication.BasePreferences.getToken());
            carListPost.execute(getContext(), dialog, type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen reloads only while no answer has arrived since the last change
        // cleared the flag.
        if (!isReloading && adapter != null) {
            loadList(false, 0);
        }
    }

    /** The tab is shown again: reload unless a load has answered since the last change. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !isReloading && adapter != null) {
            loadList(false, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarCarRefresh event) {
        // Type 0 reloads the guest cart, type 1 the member's cart.
        if (event.type == 0) {
            // Unlike loadList, these calls set no token first and leave isReloading as it is.
            carListNoLoginPost.execute(false, -100);
        } else if (event.type == 1) {
            carListPost.execute(false, -100);
        }
    }

    /**
     * 登录状态变化时刷新购物车: state 5 (logged in) loads the member's cart, state 6 (logged out)
     * the guest cart; other states only swap the token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        // Cleared for every state, so the next time the tab is shown it reloads even when nothing
        // loads now.
        isReloading = false;
        if (userInfo.state == 5) {
            carListPost.refreshToken(userInfo.token);
            carListPost.execute(getContext(), false);
        } else if (userInfo.state == 6) {
            // The guest request is given an empty token.
            carListNoLoginPost.refreshToken("");
            carListNoLoginPost.execute(getContext(), false);
        } else if (userInfo.state == 2) {
            // State 2 only stores the new token for the next member load; no request is sent.
            carListPost.refreshToken(userInfo.token);
        } else {
            carListNoLoginPost.refreshToken("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartRefresh(CarRefresh event) {
        // Type 0 reloads from the server; type 1 only redraws and recounts the loaded goods.
        if (event.type == 0) {
            // Cleared before the load; showList sets it again when the answer arrives.
            isReloading = false;
            loadList(false, -100);
        } else if (event.type == 1) {
            // Type 1 keeps the loaded list: the redraw refreshes the rows, and accounting
            // recomputes the totals and select-all state through the callbacks.
            adapter.notifyDataSetChanged();
            adapter.accounting();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.car_right_name, R.id.car_shop_delete_edit, R.id.car_shop_colloection_edit, R.id.car_shop_check_layout, R.id.car_shop_check_layout_edit, R.id.car_shop_settlement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_right_name:
                // "编辑" enters edit mode; the adapter answers in onDeleteTypeChange.
                adapter.deleteType(edit.getText().toString().equals(getResources().getString(R.string.edit)));
                break;
            case R.id.car_shop_check_layout:
                // Clicks that Utils.notFastClick rejects are dropped.
                if (!Utils.notFastClick())
                    return;
                // The box is flipped first, and its new state is then applied to every good.
                mCarShopCheckall.setCheck(!mCarShopCheckall.isCheck());
                adapter.selectAll(mCarShopCheckall.isCheck());
                break;
            case R.id.car_shop_check_layout_edit:
                if (!Utils.notFastClick())
                    return;
                mCarShopCheckallEdit.setCheck(!mCarShopCheckallEdit.isCheck());
                adapter.selectAll(mCarShopCheckallEdit.isCheck());
                break;
            case R.id.car_shop_colloection_edit:
                if (!Utils.notFastClick())
                    return;
                adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> selected, int size) {
                        // Both strings come from the same selection in the same order, so goods
                        // ids and cart ids line up by position.
                        final String goodsIds = join(selected, false);
                        final String cartIds = join(selected, true);
                        // An empty id string means nothing is checked.
                        if (TextUtils.isEmpty(goodsIds)) {
                            ToastUtils.showShort("请选择商品");
                            return;
                        }
                        new AffirmDialog(getContext(), "确认要移入收藏？") {
                            @Override
                            public void onAffirm() {
                                // Moving needs a member; the callback runs with the token once a
                                // user is logged in.
                                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                    @Override
                                    public void login(String token) {
                                        // The ids and token go on the request before execute,
                                        // which sends them.
                                        moveCollectPost.goods_id = goodsIds;
                                        moveCollectPost.cart_id = cartIds;
                                        moveCollectPost.refreshToken(token);
                                        moveCollectPost.execute();
                                    }
                                }, 200);
                            }
                        }.show();
                    }
                });
                break;
            case R.id.car_shop_delete_edit:
                if (!Utils.notFastClick())
                    return;
                adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> selected, int size) {
                        final String cartIds = join(selected, true);
                        if (TextUtils.isEmpty(cartIds)) {
                            ToastUtils.showShort("请选择商品");
                            return;
                        }
                        new AffirmDialog(getContext(), "确认要删除商品？") {
                            @Override
                            public void onAffirm() {
                                // The guest delete sends the ids as login_cart_id.
                                if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                                    // Without a token the guest delete request is used.
                                    deleteGoodNoLoginPost.login_cart_id = cartIds;
                                    deleteGoodNoLoginPost.execute();
                                } else {
                                    deleteGoodPost.cart_id = cartIds;
                                    deleteGoodPost.execute();
                                }
                            }
                        }.show();
                    }
                });
                break;
            case R.id.car_shop_settlement:
                if (!Utils.notFastClick())
                    return;
                // Login is checked before the selection is read, so an empty selection shows its
                // toast only after login.
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(final String token) {
                        adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                            @Override
                            public void onSelected(List<GoodItem> selected, int size) {
                                String cartIds = join(selected, true);
                                if (TextUtils.isEmpty(cartIds)) {
                                    ToastUtils.showShort("请选择要结算的商品");
                                } else {
                                    confirmOrderCarPost.refreshToken(token);
                                    // cart_id stays on the request and is read again in onSuccess
                                    // to pass to the order screen.
                                    confirmOrderCarPost.cart_id = cartIds;
                                    confirmOrderCarPost.execute();
                                }
                            }
                        });
                    }
                }, 200);
                break;
        }
    }

    /** The cart ids (or goods ids) of the selected goods, comma-joined in selection order. */
    private static String join(List<GoodItem> selected, boolean cartId) {
        // Builds the string by appending, e.g. cart ids 11 and 12 give "11,12"; an empty selection
        // gives "", which callers treat as nothing chosen.
        String ids = "";
        for (GoodItem item : selected) {
            // Each selected item must be a CarGoodItem; any other type throws ClassCastException
            // here.
            CarGoodItem good = (CarGoodItem) item;
            ids += (ids.isEmpty() ? "" : ",") + (cartId ? good.cart_id : good.goods_id);
        }
        return ids;
    }

    /** Shows the loaded cart; with goods, the edit switch and the bottom bar show too. */
    private void showList(CarListPost.Info result) {
        // Set before the code check, so an answer with a non-zero code also stops reloads on show.
        isReloading = true;
        nohttp.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (result.code == 0) {
            // The adapter takes result.list, but emptiness is judged from result.goodList.
            adapter.setList(result.list);
            boolean empty = result.goodList.size() == 0;
            edit.setVisibility(empty ? View.GONE : View.VISIBLE);
            bottom.setVisibility(empty ? View.GONE : View.VISIBLE);
            // The layout params are replaced with match-parent on both axes before the bottom
            // padding is set.
            smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Room for the bottom bar below the last rows.
            smartRefreshLayout.setPadding(0, 0, 0, empty ? 0 : ScaleScreenHelperFactory.getInstance().getWidthHeight(97));
        }
    }

    /** The no-network view; a tap loads again. */
    private void showNoHttp() {
        nohttp.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // A tap reloads with the progress dialog, picking guest or member cart again by the stored
        // token.
        nohttp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadList(true, 0);
            }
        });
    }

    /**
     * Guest list request; it shares showList and showNoHttp with carListPost, so both carts show
     * the same way.
     */
    private CarListNoLoginPost carListNoLoginPost = new CarListNoLoginPost(new AsyCallBack<CarListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CarListPost.Info result) throws Exception {
            showList(result);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showNoHttp();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // onEnd runs after success or failure and stops both indicators, whichever gesture
            // started the load.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private CarListPost carListPost = new CarListPost(new AsyCallBack<CarListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CarListPost.Info result) throws Exception {
            showList(result);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showNoHttp();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    //未登录时删除商品
    private DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                // Edit mode is left before the reload, so the money bar returns.
                adapter.deleteType(false);
                // Every cart screen reloads on this, this tab included.
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });

    //登录后删除商品
    private DeleteGoodPost deleteGoodPost = new DeleteGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                adapter.deleteType(false);
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });

    //移入收藏夹
    private MoveCollectPost moveCollectPost = new MoveCollectPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info result) throws Exception {
            ToastUtils.showShort(result.message);
            // Unlike a delete, a successful move leaves edit mode as it is.
            if (result.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });

    //确认订单
    private ConfirmOrderCarPost confirmOrderCarPost = new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderInfo result) throws Exception {
            if (result.code == 0) {
                // The order data and the cart ids go to ConfirmOrderActivity; a non-zero code does
                // nothing and shows no toast.
                startActivity(new Intent(getContext(), ConfirmOrderActivity.class).putExtra("shop_goods", result).putExtra("cart_id", confirmOrderCarPost.cart_id));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Only a failed request shows this toast; a refused order is handled in onSuccess.
            ToastUtils.showShort("请检查网络连接");
        }
    });
}
