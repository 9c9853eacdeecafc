/*
 * Builds the order-confirmation screen from an OrderInfo passed in the launching Intent, lists its
 * rows in a RecyclerView and keeps a bottom bar showing the payable price and points. Row changes
 * arrive as EventBus events. Each one edits currentInfo.orderItem, recomputes the bottom bar and
 * refreshes the list and the pay-type dialog. A changed address instead re-fetches the whole order
 * through confirmOrderCarPost, which replaces currentInfo, the list, the dialog and the store
 * coupons. On submit, address, public-item and per-shop values are read from the adapter into
 * confirmOrderPost. Its success callback then opens either a cashier screen or a success screen.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ConfirmOrderAdapter;
import com.lc.cardspace.conn.ConfirmOrderCarPost;
import com.lc.cardspace.conn.ConfirmOrderPost;
import com.lc.cardspace.dialog.ShopPayTypeDialog;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.eventbus.ConfirmOrderChange;
import com.lc.cardspace.recycler.item.GoodCouponItem;
import com.lc.cardspace.recycler.item.OrderBottomItem;
import com.lc.cardspace.recycler.item.OrderInfo;
import com.lc.cardspace.recycler.item.OrderPublicItem;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.recycler.item.ShopPayTypeItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.TextUtil;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.confirm_order_rec)
    RecyclerView recyclerView;
    /**
     * Holds every order row: the Address, OrderPublicItem and OrderShopItem rows are each read
     * back by type through getItem when totals change or the order is submitted.
     */
    public ConfirmOrderAdapter adapter;
    @BindView(R.id.confirm_order_submit_order)
    TextView mConfirmOrderSubmitOrder;
    @BindView(R.id.confirm_order_price)
    TextView mConfirmOrderPrice;
    @BindView(R.id.confirm_order_integral)
    TextView mIntegral;
    @BindView(R.id.confirm_order_add)
    TextView mAdd;
    @BindView(R.id.confirm_order_total)
    TextView mTotal;

    /**
     * Rebuilt after each successful cart re-fetch, so the event handlers always call notifyList on
     * the dialog that matches the latest pay-type data.
     */
    private ShopPayTypeDialog shopPayTypeDialog;
    /**
     * The order currently shown; its orderItem amounts feed setBottomMoney and are edited in place
     * by the change events.
     */
    public OrderInfo currentInfo;
    /**
     * Overwritten for every shop during submit, so after the loop it holds the last shop's
     * bottom-row paytype.
     */
    public String payType;
    /**
     * Store coupons from the current order; on submit each shop's coupons are chosen by matching
     * store_id against the shop's shop_id.
     */
    public List<GoodCouponItem.Coupon> shopCouponList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_confirm_order);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Views must be bound before setBottomMoney writes to the price TextViews below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.confirm_order));
        // The adapter is assigned here, before setBottomMoney runs, because that method ends by
        // calling adapter.accounting().
        recyclerView.setAdapter(adapter = new ConfirmOrderAdapter(this));
        recyclerView.setLayoutManager(adapter.verticalLayoutManager(this));

        currentInfo = (OrderInfo) getIntent().getSerializableExtra("shop_goods");
        // confirmOrderCarPost is a field initializer, so it already exists here; storing cart_id
        // lets later address changes re-fetch the same cart.
        confirmOrderCarPost.cart_id = getIntent().getStringExtra("cart_id");
        confirmOrderPost.invoice_attr = "1";
        // Both amounts are sent as strings built by concatenation with an empty string.
        confirmOrderPost.integral = currentInfo.orderItem.select_integral + "";
        confirmOrderPost.price = currentInfo.orderItem.total + "";
        Log.e("积分", "       " + confirmOrderPost.integral + "     " + confirmOrderPost.price);
        shopCouponList.addAll(currentInfo.couponList);
        setBottomMoney(currentInfo);
        ChangeUtils.setViewBackground(mConfirmOrderSubmitOrder);
        // The first dialog recomputes the bottom total when a shop item comes back non-null. The
        // one rebuilt after a cart re-fetch only refreshes the list.
        shopPayTypeDialog = new ShopPayTypeDialog(ConfirmOrderActivity.this, currentInfo.shopPayTypeItem) {
            @Override
            public void onComplete(OrderShopItem shopItem) {
                if (shopItem != null) {
                    ConfirmOrderActivity.this.setBottomMoney(ConfirmOrderActivity.this.currentInfo);
                    ConfirmOrderActivity.this.adapter.notifyDataSetChanged();
                    Log.e("body支付方式", shopItem.payType);
                }
            }
        };
        adapter.setList(currentInfo.list);
    }

    /**
     * Derives the bottom-bar figures from orderItem. Points are select_integral minus
     * discount_integral. Price is total minus coupon, redpocket and discount_price, plus fright.
     * Example: 100 − 10 − 5 − 0 + 8 gives ¥93.
     */
    private void setBottomMoney(OrderInfo orderInfo) {
        int integral = orderInfo.orderItem.select_integral - orderInfo.orderItem.discount_integral;
        float price = orderInfo.orderItem.total - orderInfo.orderItem.coupon - orderInfo.orderItem.redpocket - orderInfo.orderItem.discount_price + orderInfo.orderItem.fright;
        mConfirmOrderPrice.setText("合计: ");
        Log.e("刷新底部的总价", "       " + orderInfo.orderItem.select_integral + "   " + price + "    " + orderInfo.orderItem.integral);
        // When the order's payType flag is true, a zero or negative price is raised to 0.1, so the
        // payable amount is never below 0.1. Otherwise it is floored at 0; for example 10 − 15
        // shows ¥0 rather than ¥-5.
        if (orderInfo.orderItem.payType) {
            Log.e("购物车 人民币", "人民币");
            if (price <= 0.f)
                price = 0.1f;
        } else {
            Log.e("购物车 非人民币", "非人民币");
            if (price <= 0.f)
                price = 0.f;
        }
        // Points are floored at zero the same way, so 50 selected with 80 discounted shows 0.
        if (integral <= 0)
            integral = 0;
        mAdd.setText(" + ");
        mIntegral.setText(integral + "积分");
        mTotal.setText("¥" + UtilFormat.getInstance().formatPrice(price));
        mAdd.setVisibility(View.VISIBLE);
        mTotal.setVisibility(View.VISIBLE);
        mIntegral.setVisibility(View.VISIBLE);
        // Recalculation on the adapter side runs on every bottom-bar refresh, including each
        // event-driven update.
        adapter.accounting();
    }

    /**
     * Success handler for order submission: a toast shows the server message, and only code 0
     * moves on to payment or success.
     */
    public ConfirmOrderPost confirmOrderPost = new ConfirmOrderPost(new AsyCallBack<ConfirmOrderPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, final ConfirmOrderPost.Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBroad(3);
                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderShopItem>() {
                    @Override
                    public void onItemList(List<OrderShopItem> mList) {
                        // If any shop chose pay type "1" or "3", the whole order goes to the
                        // cashier with the server's order number, id, price, points and
                        // pay-password flag. Otherwise the success screen opens and this activity
                        // finishes.
                        boolean toCashier = false;
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).payType.equals("1") || mList.get(i).payType.equals("3")) {//1积分跳转到支付页面，非积分直接跳转到成功页面
                                toCashier = true;
                                break;
                            }
                        }
                        if (toCashier) {
                            ShouYinActivity.StartActivity(context, "0", info.order_number, info.order_id, info.total_price, "6", "0", "1", "", info.total_integral, info.has_pay_password);
                        } else {
                            context.startActivity(new Intent(context, OrderSuccessActivity.class).putExtra("goods_type", "0").putExtra("money", info.total_price).putExtra("out_trade_no", info.order_number).putExtra("pay_order_type", "2").putExtra("total_integral", info.total_integral));
                            finish();
                        }
                    }
                });
            }
        }
    });

    /**
     * Cart re-fetch used after an address change. On code 0 the returned OrderInfo replaces
     * currentInfo and everything derived from it. The coupon list is cleared first, so coupons
     * from the old order do not carry over.
     */
    private ConfirmOrderCarPost confirmOrderCarPost = new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, final OrderInfo info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                setBottomMoney(info);
                shopPayTypeDialog = new ShopPayTypeDialog(ConfirmOrderActivity.this, info.shopPayTypeItem) {
                    @Override
                    public void onComplete(OrderShopItem shopItem) {
                        ConfirmOrderActivity.this.adapter.notifyDataSetChanged();
                    }
                };
                adapter.setList(info.list);
                shopCouponList.clear();
                shopCouponList.addAll(info.couponList);
            }
        }
    });

    /**
     * Handles the three parts of a ConfirmOrderChange independently, so one event can trigger a
     * re-fetch and local recalculations together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfirmOrderChange confirmOrderChange) {
        // A new address re-queries the whole order, since prices and coupons come back from the
        // server for that address.
        if (confirmOrderChange.address != null) {
            confirmOrderCarPost.member_address_id = confirmOrderChange.address.member_address_id;
            confirmOrderCarPost.execute();
        }
        if (confirmOrderChange.orderPublicItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                @Override
                public void onItemList(List<OrderPublicItem> mList) {
                    // Coupon and red-packet amounts are read from the first OrderPublicItem as
                    // strings and parsed with Float.valueOf, which throws NumberFormatException on
                    // non-numeric text.
                    currentInfo.orderItem.coupon = Float.valueOf(mList.get(0).coupon);
                    currentInfo.orderItem.redpocket = Float.valueOf(mList.get(0).redpocket);
                    setBottomMoney(currentInfo);
                    adapter.notifyDataSetChanged();
                    shopPayTypeDialog.notifyList();
                }
            });
        }
        if (confirmOrderChange.orderBottomItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderBottomItem>() {
                @Override
                public void onItemList(List<OrderBottomItem> mList) {
                    // Freight is the sum over every OrderBottomItem, one per shop; shops charging
                    // 5 and 3 give a fright of 8.
                    float fright = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        fright += mList.get(i).fright;
                    }
                    currentInfo.orderItem.fright = fright;
                    setBottomMoney(currentInfo);
                    // After this loop, the first row, cast to Address, has payType "2" if any
                    // shop's bottom row chose paytype "2", and "" otherwise. For example, paytypes
                    // "0","2" stop at the second row with "2".
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).paytype.equals("2")) {
                            ((Address) currentInfo.list.get(0)).payType = "2";
                            break;
                        } else {
                            ((Address) currentInfo.list.get(0)).payType = "";
                        }
                    }
                    adapter.notifyDataSetChanged();
                    shopPayTypeDialog.notifyList();
                }
            });
        }
    }

    /**
     * A pay-type row tap refreshes the dialog's list before showing it, so it reflects the latest
     * coupon and freight changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopPayTypeItem shopPayTypeItem) {
        shopPayTypeDialog.notifyList();
        shopPayTypeDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onAsyLayoutInit, so the destroyed activity stops
        // receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.confirm_order_submit_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_order_submit_order:
                // Repeated taps in quick succession are ignored here.
                if (!Utils.notFastClick())
                    return;
                // store_set is replaced on each submit, so shops from an earlier attempt are not
                // sent twice.
                confirmOrderPost.store_set = new JSONArray();
                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<Address>() {
                    @Override
                    public void onItemList(List<Address> mList) {
                        // Address id, pay_channel "2" and order_type "1" come from the first
                        // Address row.
                        confirmOrderPost.member_address_id = mList.get(0).member_address_id;
                        confirmOrderPost.pay_channel = "2";
                        confirmOrderPost.order_type = "1";
                    }
                });
                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                    @Override
                    public void onItemList(List<OrderPublicItem> mList) {
                        // A null couponId is sent as an empty string; the packet id and id_set are
                        // copied as they are.
                        confirmOrderPost.member_packet_id = mList.get(0).pocketId;
                        confirmOrderPost.member_platform_coupon_id = TextUtil.isNull(mList.get(0).couponId) ? "" : mList.get(0).couponId;
                        confirmOrderPost.id_set = mList.get(0).id_set;
                    }
                });
                adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderShopItem>() {
                    @Override
                    public void onItemList(List<OrderShopItem> mList) {
                        try {
                            // Builds one store_set entry per shop; a failure inside one shop's try
                            // skips only that shop's entry.
                            for (int i = 0; i < mList.size(); i++) {
                                OrderShopItem item = mList.get(i);
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("store_id", item.shop_id);
                                    jsonObject.put("pay_type", item.payType);
                                    jsonObject.put("products_id", "");
                                    jsonObject.put("goods_attr", "");
                                    jsonObject.put("quantity", "");
                                    String coupon_id = "";
                                    // Joins this shop's coupon ids with commas, then drops the
                                    // trailing comma. Ids 11 and 12 build "11,12," and are sent as
                                    // "11,12".
                                    for (int j = 0; j < shopCouponList.size(); j++) {
                                        if (shopCouponList.get(j).store_id.equals(item.shop_id)) {
                                            coupon_id += shopCouponList.get(j).coupon_id + ",";
                                        }
                                    }
                                    if (TextUtils.isEmpty(coupon_id))
                                        jsonObject.put("member_shop_coupon_id", "");
                                    else
                                        jsonObject.put("member_shop_coupon_id", coupon_id.substring(0, coupon_id.length() - 1));
                                    Log.e("长度长度", "       " + item.goods.size());
                                    // Each shop's last goods entry is read as its OrderBottomItem,
                                    // which carries message, distribution type, pickup id and
                                    // invoice choice.
                                    OrderBottomItem orderBottomItem = (OrderBottomItem) item.goods.get(item.goods.size() - 1);
                                    jsonObject.put("message", orderBottomItem.message);
                                    payType = orderBottomItem.paytype;
                                    jsonObject.put("distribution_type", payType);
                                    // take_id is sent only for distribution type "2"; other types
                                    // send an empty string.
                                    jsonObject.put("take_id", orderBottomItem.paytype.equals("2") ? orderBottomItem.take_id : "");
                                    // Distribution type "0" with a non-empty city freight message
                                    // stops the whole submit: the toast shows and execute is never
                                    // reached.
                                    if (orderBottomItem.paytype.equals("0") && !orderBottomItem.city_freight_msg.equals("")) {
                                        ToastUtils.showShort(orderBottomItem.city_freight_msg);
                                        return;
                                    }
                                    // A chosen invoice is sent as a nested object of title, tax
                                    // number, bank and consignee fields. Without one, invoice_set
                                    // is an empty string.
                                    if (orderBottomItem.invoice.isChoose) {
                                        JSONObject invoiceSetArray = new JSONObject();
                                        invoiceSetArray.put("invoice_type", orderBottomItem.invoice.choose_invoice_type);
                                        invoiceSetArray.put("rise", orderBottomItem.invoice.rise_type);
                                        invoiceSetArray.put("rise_name", orderBottomItem.invoice.rise_name);
                                        invoiceSetArray.put("taxer_number", orderBottomItem.invoice.identification);
                                        invoiceSetArray.put("address", orderBottomItem.invoice.invoice_address);
                                        invoiceSetArray.put("phone", orderBottomItem.invoice.invoice_phone);
                                        invoiceSetArray.put("bank", orderBottomItem.invoice.bank);
                                        invoiceSetArray.put("account", orderBottomItem.invoice.account);
                                        invoiceSetArray.put("detail_type", "0");
                                        invoiceSetArray.put("consignee_name", orderBottomItem.invoice.consignee_name);//收货人
                                        invoiceSetArray.put("consignee_phone", orderBottomItem.invoice.person_mobile);//电话
                                        invoiceSetArray.put("address_province", orderBottomItem.invoice.address_province);//地址省份
                                        invoiceSetArray.put("address_city", orderBottomItem.invoice.address_city);//地址市
                                        invoiceSetArray.put("address_area", orderBottomItem.invoice.address_area);//地址区
                                        invoiceSetArray.put("address_street", orderBottomItem.invoice.address_street);//地址街道
                                        invoiceSetArray.put("address_details", orderBottomItem.invoice.address_details);//详细地址
                                        jsonObject.put("invoice_set", invoiceSetArray);
                                    } else
                                        jsonObject.put("invoice_set", "");
                                    confirmOrderPost.store_set.put(jsonObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The address check runs only after the shop loop, just before the
                            // request is sent.
                            if (TextUtil.isNull(confirmOrderPost.member_address_id)) {
                                ToastUtils.showShort("会员地址不可为空");
                                return;
                            }

                            confirmOrderPost.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
