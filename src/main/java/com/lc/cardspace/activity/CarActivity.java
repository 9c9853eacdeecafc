/*
 * Shows the shopping cart. It loads the cart with either a guest list request or a logged-in list
 * request, chosen by whether a token is stored, and renders it through CarAdapter. A bottom area
 * switches between a checkout bar (select all, points, total, settle) and an edit bar (select all,
 * delete, move to collection). The adapter reports selection, totals and edit-mode changes back
 * through a ShopCarCallBack. The click handler reads the adapter's current selection and joins ids
 * with commas for the delete, collect and checkout requests. The isReloading flag, shared by
 * onResume, the EventBus handlers and both list callbacks, decides whether returning to the screen
 * fetches the list again.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarActivity extends BaseActivity {
    private static final String TAG = "CarFragment";
    /**
     * The checkout-bar select-all box; the adapter's onSelectAllChange also sets
     * mCarShopCheckallEdit, so both boxes always show the same state.
     */
    @BindView(R.id.car_shop_checkall)
    CheckView mCarShopCheckall;//全选
    @BindView(R.id.car_shop_check_layout)
    LinearLayout mCarShopCheckLayout;
    /**
     * Filled by onTotalChange with the score followed by "积分"; money receives the formatted total
     * in the same callback.
     */
    @BindView(R.id.car_shop_integral)
    TextView mIntegral;//可获得积分
    @BindView(R.id.car_shop_freight)
    TextView onFreight;
    @BindView(R.id.car_shop_plus)
    TextView plus;
    @BindView(R.id.car_shop_money)
    TextView money;
    @BindView(R.id.car_shop_settlement)
    TextView mCarShopSettlement;
    @BindView(R.id.car_shop_delete_edit)
    TextView mCarShopDeleteEdit;
    @BindView(R.id.car_shop_checkall_edit)
    CheckView mCarShopCheckallEdit;
    @BindView(R.id.car_shop_check_layout_edit)
    LinearLayout mCarShopCheckLayoutEdit;
    @BindView(R.id.car_shop_colloection_edit)
    TextView mCarShopColl;
    /**
     * Hidden and replaced by nohttp whenever a list request fails, and shown again on the next
     * successful response.
     */
    @BindView(R.id.car_rec)
    RecyclerView recyclerView;
    @BindView(R.id.car_right_name)
    TextView edit;
    /**
     * Retry view shown on list failure; each failure sets a click listener on it that re-runs the
     * request that failed.
     */
    @BindView(R.id.car_no_http)
    View nohttp;
    @BindView(R.id.car_shop_ll_money)
    LinearLayout mCarShopLlMoney;
    @BindView(R.id.car_shop_ll_bottom)
    RelativeLayout bottom;
    /**
     * Edit bar; onDeleteTypeChange swaps it with mCarShopLlMoney, and onAccountingEnd hides both
     * when the list is empty.
     */
    @BindView(R.id.car_shop_edit)
    RelativeLayout editRl;
    @BindView(R.id.car_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initDate and shared by every callback below, which read its selection or refresh
     * its totals.
     */
    public CarAdapter adapter;
    /**
     * Starts false and becomes true after any successful list response; UserInfo events and
     * CarRefresh type 0 reset it. onResume fetches only while it is false, so a failed load is
     * retried on resume. Because the request started in onCreate is asynchronous, the first
     * onResume still sees false and issues its own request.
     */
    public boolean isReloading;//是否重新加载页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_car);
        // Paired with the unregister in onDestroy; without it none of the @Subscribe methods below
        // receive events.
        EventBus.getDefault().register(this);
        initDate();
    }

    /**
     * Picks the request from the event type alone, without checking the stored token: 0 runs the
     * guest list, 1 runs the logged-in list, and any other type does nothing. isReloading is left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoLoginreFresh(CarCarRefresh event) {
        if (event.type == 0) {
            carListNoLoginPost.execute(false, -100);
        } else if (event.type == 1) {
            Log.e("启动购物车接口2","启动购物车接口2");
            carListPost.execute(false, -100);
        }
    }

    /**
     * 登录状态变化时刷新购物车
     *
     * @param userInfo
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("更新数据: ", "购物车更新数据" + userInfo.state);
        // Reset so that the next onResume reloads whatever the new login state shows.
        isReloading = false;
        // Unlike the other subscribers, this one runs on the posting thread. State 2 only swaps
        // the token; 5 swaps it and loads the logged-in list; 6 clears the guest token and loads
        // the guest list; any other state clears the guest token without loading.
        if (userInfo.state == 2) {
            carListPost.refreshToken(userInfo.token);
        } else if (userInfo.state == 5) {
            carListPost.refreshToken(userInfo.token);
            Log.e("启动购物车接口3","启动购物车接口3");
            carListPost.execute(context, false);
        } else if (userInfo.state == 6) {
            carListNoLoginPost.refreshToken("");
            carListNoLoginPost.execute(context, false);
        } else {
            carListNoLoginPost.refreshToken("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartRefresh(CarRefresh event) {
        // Type 0 is a full reload that chooses the request by stored token. Type 1 only redraws
        // the rows and recomputes totals through accounting, with no network call.
        if (event.type == 0) {
            isReloading = false;
            if (!TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                Log.e("启动购物车接口4","启动购物车接口4");
                carListPost.execute(false, -100);
            } else {
                carListNoLoginPost.execute(context, false);
            }
        } else if (event.type == 1) {
            Log.e(TAG, "onEditAndDelete: xxxx");
            adapter.notifyDataSetChanged();
            adapter.accounting();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped once a list has loaded, unless an event has reset isReloading since then.
        if (!isReloading) {
            if (!TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                Log.e("启动购物车接口","启动购物车接口6");
                carListPost.execute(false, -100);
            } else {
                carListNoLoginPost.execute(context, false);
            }
        }
    }

    private void initDate() {
        // Applies the ChangeUtils colours to the settle, delete, points, total and plus views
        // before data arrives.
        ChangeUtils.setViewBackground(mCarShopSettlement);
        ChangeUtils.setViewColor(mCarShopDeleteEdit);
        onFreight.setText("不含运费");
        ChangeUtils.setTextColor(mIntegral);
        ChangeUtils.setTextColor(money);
        ChangeUtils.setTextColor(plus);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new CarAdapter(context));
        // Only pull-to-refresh is used; onLoadMore below just closes the indicators.
        smartRefreshLayout.setEnableLoadMore(false);

        // The adapter drives the bottom bars through these callbacks whenever the selection, the
        // edit mode or the totals change.
        adapter.setShopCarCallBack(new AppCarAdapter.ShopCarCallBack() {
            @Override
            protected void onSelectAllChange(boolean y) {
                Log.e(TAG, "onSelectAllChange: ");
                mCarShopCheckall.setCheck(y,false);
                mCarShopCheckallEdit.setCheck(y,false);
            }

            @Override
            protected void onDeleteTypeChange(boolean b) {
                Log.e(TAG, "onDeleteTypeChange: b" + b);
                // While b is true the title reads "complete" and the edit bar replaces the
                // checkout bar; otherwise the reverse happens.
                if (b) {
                    edit.setText(context.getResources().getString(R.string.complete));
                    editRl.setVisibility(View.VISIBLE);
                    mCarShopLlMoney.setVisibility(View.GONE);
                } else {
                    edit.setText(context.getResources().getString(R.string.edit));
                    editRl.setVisibility(View.GONE);
                    mCarShopLlMoney.setVisibility(View.VISIBLE);
                    // Leaving edit mode rebuilds the settle label from the current selection.
                    // Three selected items, for example, give "去结算(3)".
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
                mIntegral.setText(score + "积分");
                // The total goes through UtilFormat.formatPrice before the "¥" sign is prepended.
                money.setText("¥" + UtilFormat.getInstance().formatPrice(total));
                Log.e("发给房东说的", "    " + total + "     " + score);
            }

            @Override
            protected void onAccountingEnd() {
                // An empty list hides both bars. A non-empty list shows the checkout bar and
                // leaves the edit bar as it was.
                if (adapter.getList().size() == 0) {
                    mCarShopLlMoney.setVisibility(View.GONE);
                    editRl.setVisibility(View.GONE);
                } else {
                    mCarShopLlMoney.setVisibility(View.VISIBLE);
                }
            }

        });

        // An empty stored token means guest mode, so the guest list request is used; otherwise the
        // logged-in one.
        if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
            carListNoLoginPost.execute();
        } else {
            Log.e("启动购物车接口7","启动购物车接口7");
            carListPost.execute();
        }

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh uses the three-argument execute. The spinner is closed in the onEnd of
                // the list request that runs.
                if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                    carListNoLoginPost.execute(context, false, 0);
                } else {
                    Log.e("启动购物车接口8","启动购物车接口8");
                    carListPost.execute(context, false, 0);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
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
                // The title text stands in for the mode flag: if it currently reads the "edit"
                // string, delete mode is switched on, otherwise off. The adapter then calls
                // onDeleteTypeChange, which relabels the title.
                adapter.deleteType(edit.getText().toString().equals(getResources().getString(R.string.edit)));
                break;
            case R.id.car_shop_check_layout:
                // When Utils.notFastClick() returns false the tap is ignored, here and in the
                // other cases.
                if (!Utils.notFastClick())
                    return;
                // The box is flipped first, and its new state is then applied to every item
                // through selectAll.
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
                if (!Utils.notFastClick()) {
                    return;
                }
                adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> selected, int size) {
                        // Builds two parallel comma lists in selection order. Items (goods 7, cart
                        // 12) and (goods 9, cart 15) give "7,9," and "12,15,".
                        String id = "";
                        String cartId = "";

                        for (int i = 0; i < selected.size(); i++) {
                            id = id + ((CarGoodItem) selected.get(i)).goods_id + ",";
                            cartId = cartId + ((CarGoodItem) selected.get(i)).cart_id + ",";
                        }

                        // Drops the trailing comma from both strings, so the example becomes "7,9"
                        // and "12,15". With nothing selected both strings stay empty and the toast
                        // below is shown.
                        if (id.length() > 1 && cartId.length() > 1) {
                            id = id.substring(0, id.length() - 1);
                            cartId = cartId.substring(0, cartId.length() - 1);
                        }
                        // Final copies are needed because the dialog and login callbacks below
                        // capture them.
                        String finalId = id;
                        String finalCartId = cartId;
                        if (TextUtils.isEmpty(finalId)) {
                            ToastUtils.showShort("请选择商品");
                        } else {
                            Log.e(TAG, "onSelected: " + finalId);
                            new AffirmDialog(context, "确认要移入收藏？") {
                                @Override
                                public void onAffirm() {
                                    // Moving items to the collection needs a logged-in user. The
                                    // request runs inside the login callback, with the user id
                                    // handed to refreshToken before execute.
                                    LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                                        @Override
                                        public void login(String user_id) {
                                            moveCollectPost.goods_id = finalId;
                                            moveCollectPost.cart_id = finalCartId;
                                            moveCollectPost.refreshToken(user_id);
                                            moveCollectPost.execute();
                                        }
                                    }, 200);
                                }
                            }.show();
                        }
                    }
                });
                break;
            case R.id.car_shop_delete_edit:
                if (!Utils.notFastClick()) {
                    return;
                }
                adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> selected, int size) {
                        String id = "";

                        // Delete joins cart_id only. Cart ids 12 and 15, for example, give "12,15"
                        // after the trim below.
                        for (int i = 0; i < selected.size(); i++) {
                            id = id + ((CarGoodItem) selected.get(i)).cart_id + ",";
                        }
                        if (id.length() > 1) {
                            id = id.substring(0, id.length() - 1);
                        }
                        if (TextUtils.isEmpty(id)) {
                            ToastUtils.showShort("请选择商品");
                        } else {
                            Log.e(TAG, "onSelected: " + id);
                            String finalId = id;
                            new AffirmDialog(context, "确认要删除商品？") {
                                @Override
                                public void onAffirm() {
                                    // Guest or logged-in is decided when the dialog is confirmed,
                                    // not when the ids are collected. The guest request sends the
                                    // ids as login_cart_id.
                                    if (TextUtils.isEmpty(BaseApplication.BasePreferences.getToken())) {
                                        deleteGoodNoLoginPost.login_cart_id = finalId;
                                        deleteGoodNoLoginPost.execute();
                                    } else {
                                        deleteGoodPost.cart_id = finalId;
                                        Log.e("购物车删除接口","购物车删除接口");
                                        deleteGoodPost.execute();
                                    }
                                }
                            }.show();
                        }
                    }
                });
                break;
            case R.id.car_shop_settlement:
                if (!Utils.notFastClick())
                    return;

                // Login is checked before the selection is read, so the ids are built inside the
                // login callback.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        adapter.getSelected(new AppCarAdapter.OnSelectedCallBack() {
                            @Override
                            public void onSelected(List<GoodItem> selected, int size) {
                                String id = "";
                                for (int i = 0; i < selected.size(); i++) {
                                    id = id + ((CarGoodItem) selected.get(i)).cart_id + ",";
                                }
                                if (id.length() > 1) {
                                    id = id.substring(0, id.length() - 1);
                                }
                                if (TextUtils.isEmpty(id)) {
                                    ToastUtils.showShort("请选择要结算的商品");
                                } else {
                                    // The user id from the login callback becomes the request
                                    // token. The joined cart ids are kept on the request so its
                                    // success handler can forward them.
                                    confirmOrderCarPost.refreshToken(user_id);
                                    confirmOrderCarPost.cart_id = id;
                                    confirmOrderCarPost.execute();
                                }
                            }
                        });
                    }
                }, 200);

                break;
        }
    }

    //未登录时删除商品
    public DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info result) throws Exception {
            // The server message is always shown. Only code 0 leaves delete mode and reloads the
            // cart.
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                adapter.deleteType(false);
                // This activity is subscribed too, so the posted event also triggers cartRefresh
                // type 0 here, which reloads by stored token on top of the direct guest reload
                // that follows.
                EventBus.getDefault().post(new CarRefresh(0));
                carListNoLoginPost.execute();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });
    //登录后删除商品
    public DeleteGoodPost deleteGoodPost = new DeleteGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info result) throws Exception {
            // Same flow as the guest delete, except that the direct reload uses the logged-in list
            // request.
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
                adapter.deleteType(false);
                Log.e("启动购物车接口1","启动购物车接口1");
                carListPost.execute();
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
            // A successful move reloads only through the CarRefresh(0) event. Unlike delete, there
            // is no direct list request and the edit mode is left as it is.
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                EventBus.getDefault().post(new CarRefresh(0));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }

    });

    /**
     * The guest cart list. Its success handling matches carListPost, and both are chosen elsewhere
     * by whether a token is stored.
     */
    private CarListNoLoginPost carListNoLoginPost = new CarListNoLoginPost(new AsyCallBack<CarListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CarListPost.Info result) throws Exception {
            // Marked as loaded and the error view is cleared even when the response code is not 0.
            // In that case the adapter keeps its previous list.
            isReloading = true;
            nohttp.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (result.code == 0) {
                // Rows come from result.list, while emptiness is judged by result.goodList.
                adapter.setList(result.list);
                // An empty cart hides the edit title and the bottom bar and removes the bottom
                // padding. Otherwise a scaled bottom padding is applied together with the visible
                // bottom bar.
                if (result.goodList.size() == 0) {
                    edit.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    smartRefreshLayout.setPadding(0, 0, 0, 0);
                } else {
                    edit.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    smartRefreshLayout.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(97));
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Closes the pull-to-refresh indicator that onRefresh started.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Swaps the list for the retry view. The retry uses the no-argument execute.
            nohttp.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            nohttp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    carListNoLoginPost.execute();
                }
            });
        }
    });

    private CarListPost carListPost = new CarListPost(new AsyCallBack<CarListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CarListPost.Info result) throws Exception {
            // Same handling as the guest list; see carListNoLoginPost above.
            isReloading = true;
            nohttp.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (result.code == 0) {
                adapter.setList(result.list);
                if (result.goodList.size() == 0) {
                    edit.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    smartRefreshLayout.setPadding(0, 0, 0, 0);
                } else {
                    edit.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    smartRefreshLayout.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(97));
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // On failure the retry view re-runs the logged-in list request.
            nohttp.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            nohttp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("启动购物车接口","启动购物车接口");
                    carListPost.execute();
                }
            });
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Ends the refresh spinner started by a pull on the logged-in path.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    //确认订单
    private ConfirmOrderCarPost confirmOrderCarPost = new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderInfo result) throws Exception {
            // Only code 0 opens ConfirmOrderActivity, passing the response as "shop_goods" and the
            // cart id string as "cart_id". Other codes show nothing.
            if (result.code == 0) {
                context.startActivity(new Intent(context, ConfirmOrderActivity.class).putExtra("shop_goods", result).putExtra("cart_id", confirmOrderCarPost.cart_id));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });
}
