/*
 * Shows a confirm-order screen for buying one product and submits the order. The launch intent
 * carries an OrderInfo plus the product's ids, price, points and pay type. These seed
 * confirmOrderBuyNowPost, whose response is merged with the old rows and replaces currentInfo and
 * the adapter list. EventBus posts for address, coupon, freight and quantity changes either
 * recompute the bottom bar through setBottomMoney or re-send that request. A submit click reads
 * the rows back out of the adapter into confirmOrderPost and a shared jsonObject, and the order
 * response then routes to a cashier screen, a success screen or the main screen. Rows are read by
 * position: Address at 0, OrderShopItem at 2, OrderGoodItem at 3, OrderBottomItem at 4 and
 * OrderPublicItem at 5.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.adapter.ConfirmOrderAdapter;
import com.lc.cardspace.conn.ConfirmOrderBuyNowPost;
import com.lc.cardspace.conn.ConfirmOrderPost;
import com.lc.cardspace.dialog.ShopPayTypeDialog;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.eventbus.AddressResult;
import com.lc.cardspace.eventbus.ConfirmOrderChange;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.recycler.item.OrderBottomItem;
import com.lc.cardspace.recycler.item.OrderGoodItem;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleOrderActivity extends BaseActivity {

    @BindView(R.id.confirm_order_rec)
    RecyclerView recyclerView;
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
     * Holds the row list; the event handlers and onClick both look rows up through it by type.
     */
    public ConfirmOrderAdapter adapter;
    /**
     * Starts as the intent's shop_goods and is replaced by each buy-now response, after the old
     * good row, invoice and totals have been merged in.
     */
    public OrderInfo currentInfo;
    /**
     * Rebuilt after every buy-now response so it wraps the latest shopPayTypeItem; handlers read
     * this field, so they always reach the current instance.
     */
    private ShopPayTypeDialog shopPayTypeDialog;
    private String pay_type;//兑换支付方式
    /**
     * The raw intent strings for points and price are kept here and copied into confirmOrderPost
     * on submit.
     */
    private String integral;
    private String price;
    /**
     * Delivery type taken from the bottom row during submit; the order callback branches on it, so
     * it must be set before the response arrives.
     */
    public String payType;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are bound and the screen is filled in onAsyLayoutInit, not here.
        setContentViewAsy(R.layout.activity_confirm_order);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; in between, the three onEvent handlers
        // receive posts.
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.confirm_order));
        recyclerView.setAdapter(adapter = new ConfirmOrderAdapter(this));
        recyclerView.setLayoutManager(adapter.verticalLayoutManager(this));
        // The serialized OrderInfo must already hold the positional rows that the callbacks and
        // onClick cast.
        currentInfo = (OrderInfo) getIntent().getSerializableExtra("shop_goods");

        // These extras parameterize the buy-now request, which is re-sent later with the same
        // values whenever the address or quantity changes.
        confirmOrderBuyNowPost.store_id = getIntent().getStringExtra("store_id");
        confirmOrderBuyNowPost.goods_id = getIntent().getStringExtra("goods_id");
        confirmOrderBuyNowPost.number = getIntent().getStringExtra("quantity");
        price=getIntent().getStringExtra("price");
        confirmOrderBuyNowPost.price =getIntent().getStringExtra( "price");
        integral =getIntent().getStringExtra("integral");
        confirmOrderBuyNowPost.integral =getIntent().getStringExtra( "integral");
        // pay_type has to be assigned before setBottomMoney runs below, because that method
        // branches on it.
        pay_type =getIntent().getStringExtra("pay_type");
        confirmOrderBuyNowPost.pay_type =getIntent().getStringExtra( "pay_type");
        confirmOrderBuyNowPost.products_id = getIntent().getStringExtra("products_id");
        confirmOrderBuyNowPost.order_type=getIntent().getStringExtra("order_type");
        Log.d("的粉红色的辐射对人体","  "+confirmOrderBuyNowPost.order_type);
        confirmOrderPost.invoice_attr="1";
        setBottomMoney(currentInfo);
        ChangeUtils.setViewBackground(mConfirmOrderSubmitOrder);

        // A null item does nothing. A non-null item records pay_order_type.
        shopPayTypeDialog = new ShopPayTypeDialog(this, currentInfo.shopPayTypeItem) {
            @Override
            public void onComplete(OrderShopItem items) {
                if (items!=null) {
                    shopPayTypeDialog.notifyList();
                    adapter.notifyDataSetChanged();
                    adapter.accounting();
                    pay_order_type=items.payType;
                }
            }
        };
        // The intent's list is shown until the first buy-now response replaces it.
        adapter.setList(currentInfo.list);
    }

    /**
     * Bottom-bar amounts rewritten by each setBottomMoney call: money is the cash part shown after
     * ¥, totalPoints the points part.
     */
    public float money;
    public int totalPoints;

    /**
     * Cash is total minus coupon, red packet and discount_price, plus freight. For example, total
     * 100, coupon 10, redpocket 5, discount_price 0 and fright 8 give 93. Points are
     * select_integral minus discount_integral.
     */
    private void setBottomMoney(OrderInfo item) {
        Log.e("setBottomMoney: ","currentInfo.orderItem.coupon"+item.orderItem.coupon);
        Log.e("setBottomMoney: ","currentInfo.orderItem.redpocket"+item.orderItem.redpocket);
        money=item.orderItem.total-item.orderItem.coupon-item.orderItem.redpocket-item.orderItem.discount_price;
        money+=item.orderItem.fright;
        totalPoints = item.orderItem.select_integral - item.orderItem.discount_integral;
        // A non-positive cash total is lifted to 0.1 when pay_type is "2" and to 0 otherwise. For
        // example, total 10 with coupon 20 gives -10, which shows as 0.1 under pay_type "2".
        if (pay_type.equals("2")) {
            if (money <= 0) {
                money= (float) 0.1;
            }
        } else {
            if (money <= 0) {
                money=0;
            }
        }
        // Points never go negative: select_integral 50 with discount_integral 80 shows 0.
        if (totalPoints <= 0) {
            totalPoints = 0;
        }
        // The bar always shows both parts, the points label and the cash formatted after ¥.
        mConfirmOrderPrice.setText("合计: ");
        mAdd.setVisibility(View.VISIBLE);
        mAdd.setText(" + ");
        mIntegral.setText(totalPoints + "积分");
        mTotal.setText("¥" + UtilFormat.getInstance().formatPrice(money));
        ChangeUtils.setTextColor(mIntegral);
        ChangeUtils.setTextColor(mTotal);
        ChangeUtils.setTextColor(mAdd);
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread. Only type 0 re-sends
     * the buy-now request; other types are ignored.
     */
    @Subscribe
    public void onEvent(AddressResult addressResult) {
        if (addressResult.type == 0) {
            //地址更换
            Log.e("换地址","换地址");
            confirmOrderBuyNowPost.execute();
        }
    }

    /**
     * One event may carry several changes, and each non-null part is handled in turn. Address and
     * quantity changes re-send the buy-now request, whose response recomputes the totals. Coupon
     * and freight changes recompute the bottom bar locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfirmOrderChange confirmOrderChange) {
        if (confirmOrderChange.address != null) {
            // The new address id stays on the request, so later re-sends also use it.
            confirmOrderBuyNowPost.member_address_id = confirmOrderChange.address.member_address_id;
            Log.e("换地址11","换地址111");
            confirmOrderBuyNowPost.execute();
        }
        if (confirmOrderChange.orderPublicItem != null) {
            //优惠券
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                @Override
                public void onItemList(List<OrderPublicItem> orderPublicItem) {
                    // Only the first OrderPublicItem's coupon string is parsed into the stored
                    // coupon before the totals are redrawn.
                    currentInfo.orderItem.coupon=Float.valueOf(orderPublicItem.get(0).coupon);
                    setBottomMoney(currentInfo);
                    adapter.notifyDataSetChanged();
                }
            });
        }
        if (confirmOrderChange.orderBottomItem != null) {
            //邮费
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderBottomItem>() {
                @Override
                public void onItemList(List<OrderBottomItem> orderBottomItems) {
                    // Freight is summed over every bottom row; rows with 5 and 3 give 8, which
                    // replaces the stored freight.
                    float fright = 0;
                    for (int i=0;i<orderBottomItems.size();i++){
                        fright+=orderBottomItems.get(i).fright;
                        Log.e("onItemList: ","orderBottomItems.get(i).fright"+orderBottomItems.get(i).fright);
                    }
                    currentInfo.orderItem.fright = fright;
                    ((Address) currentInfo.list.get(0)).payType = confirmOrderChange.orderBottomItem.paytype;
                    setBottomMoney(currentInfo);
                    adapter.notifyDataSetChanged();
                    shopPayTypeDialog.notifyList();
                }
            });

        }

        if (confirmOrderChange.orderGoodItem != null) {
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderBottomItem>() {
                @Override
                public void onItemList(List<OrderBottomItem> items) {
                    //商品数量和总价
                    OrderBottomItem item = items.get(0);
                    // Only the first bottom row changes: its total is the intent price times the
                    // new quantity, so price "12.5" and number 2 give 25.
                    item.count = confirmOrderChange.orderGoodItem.number;
                    item.total = Float.valueOf(confirmOrderBuyNowPost.price) * confirmOrderChange.orderGoodItem.number;
                    currentInfo.orderItem.total=item.total;
                    // The new quantity is written to the request before it is re-sent, so the
                    // response reflects it.
                    confirmOrderBuyNowPost.number =confirmOrderChange.orderGoodItem.number+"";
                    Log.e("换地址222","换地址222");
                    confirmOrderBuyNowPost.execute();
                }
            });
        }
    }

    /**
     * Any ShopPayTypeItem post refreshes and opens the current dialog; the event's contents are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopPayTypeItem shopPayTypeItem) {
        shopPayTypeDialog.notifyList();
        shopPayTypeDialog.show();
    }

    /**
     * 下单接口
     */
    public ConfirmOrderPost confirmOrderPost = new ConfirmOrderPost(new AsyCallBack<ConfirmOrderPost.Info>() {
        // A code of 0 means the order was accepted; any other code only shows the server message
        // and leaves the screen open.
        public void onSuccess(String toast, int what, Object responseObj, ConfirmOrderPost.Info info) throws Exception {
            if (info.code == 0) {
                ToastUtils.showShort(info.message);
                // responseObj is cast to String. A value of "1" opens the cashier screen with the
                // order number, id, total price, points and pay-password flag; any other value
                // uses payType.
                String type=(String) responseObj;
                Log.e("下订单", "   "+type);
                Log.e("下订单2", "   "+type);
                    if(type.equals("1"))
                    {
                       ShouYinActivity.StartActivity(context,"0",info.order_number,info.order_id,info.total_price, confirmOrderPost.order_type,
                               getIntent().getStringExtra("goods_type"),"1","",info.total_integral,info.has_pay_password);
                        Log.e("豆腐干大师傅供应商的风格","     "+  getIntent().getStringExtra("goods_type"));
                    } else
                    {
                        // Delivery types "1", "2" and "3" open OrderSuccessActivity with the
                        // recorded pay_order_type and close this screen. Any other value posts
                        // MainItem(3) and calls retainActivity with MainActivity.
                        if (payType.equals("1")||payType.equals("2")||payType.equals("3") ) {
                            context.startActivity(new Intent(context, OrderSuccessActivity.class)
                                    .putExtra("goods_type","0")
                                    .putExtra("money", info.total_price)
                                    .putExtra("out_trade_no", info.order_number)
                                    .putExtra("pay_order_type", pay_order_type));
                            finish();
                        }else {
                            EventBus.getDefault().post(new MainItem(3));
                            BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                        }
                    }
                Log.e("下订单4", "   "+type);
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    /**
     * Field initializers run when the activity is constructed, so this request already exists when
     * onAsyLayoutInit fills in its parameters.
     */
    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        public void onSuccess(String toast, int what, OrderInfo data) throws Exception {
            // The old good row is carried over. When the old list has an OrderGoodItem at 3 and
            // the new one has an OrderShopItem at 2, the good is added to that shop's goods and
            // inserted at index 3, which pushes the later rows up by one.
            if (currentInfo.list.get(3).getClass().equals(OrderGoodItem.class)) {
                if (data.list.get(2).getClass().equals(OrderShopItem.class)) {
                    OrderGoodItem orderGoodItem=(OrderGoodItem)currentInfo.list.get(3);
                    OrderShopItem orderGoods=(OrderShopItem) data.list.get(2);
                    orderGoods.goods.add(orderGoodItem);
                    data.list.add(3,currentInfo.list.get(3));
                }
            }
            // The index-4 check on data sees the list after that insertion. The invoice choice
            // carries over, and count and total come from the old good row: number 3 at price 12.5
            // gives 37.5.
            if (currentInfo.list.get(4).getClass().equals(OrderBottomItem.class)) {
                if (data.list.get(4).getClass().equals(OrderBottomItem.class)) {
                    OrderBottomItem orderBottomItem=   (OrderBottomItem) data.list.get(4);
                    orderBottomItem.invoice=   ((OrderBottomItem) currentInfo.list.get(4)).invoice;
                    orderBottomItem.total= ((OrderGoodItem) currentInfo.list.get(3)).number* ((OrderGoodItem) currentInfo.list.get(3)).price;
                    orderBottomItem.count=((OrderGoodItem) currentInfo.list.get(3)).number;
                }
            }
            // The discount row gets the same goods total, plus the goods id and the shop's
            // order_type from the old list.
            if (data.list.get(5).getClass().equals(OrderPublicItem.class)) {
                OrderPublicItem orderPublicItem=(OrderPublicItem) data.list.get(5);
                orderPublicItem.total= ((OrderGoodItem) currentInfo.list.get(3)).number* ((OrderGoodItem) currentInfo.list.get(3)).price;
                orderPublicItem.id_set= ((OrderGoodItem) currentInfo.list.get(3)).goods_id;
                orderPublicItem.order_type=  ((OrderShopItem) currentInfo.list.get(2)).order_type;
            }
            // currentInfo is replaced only after the merge, because the checks above still read
            // the old list.
            currentInfo = data;
            adapter.setList(currentInfo.list);
            // The dialog is rebuilt around the new shopPayTypeItem. Like the first one, its
            // onComplete records pay_order_type.
            shopPayTypeDialog = new ShopPayTypeDialog(context, currentInfo.shopPayTypeItem) {

                @Override
                public void onComplete(OrderShopItem item) {
                    if (item!=null) {
                        shopPayTypeDialog.notifyList();
                        adapter.notifyDataSetChanged();
                        adapter.accounting();
                        pay_order_type=item.payType;
                    }
                }
            };
            // Totals are recomputed from the merged data.
            setBottomMoney(data);
        }
    });
    /**
     * Stays "1" until a dialog completes with a non-null item. It is passed to
     * OrderSuccessActivity.
     */
    private String pay_order_type = "1";

    /**
     * Submitting reads rows back in three nested lookups: the Address row, then the
     * OrderPublicItem discounts, then each OrderShopItem, which builds a store entry and sends the
     * order.
     */
    @OnClick({R.id.confirm_order_submit_order})
    public void onClick(View view) {
        if (view.getId() == R.id.confirm_order_submit_order) {
            // Rapid repeat taps are dropped before any request state is touched.
            if (!Utils.notFastClick()){
                return;
            }
            // store_set starts empty on every click. jsonObject is a single field reused across
            // clicks, so each put replaces the value an earlier click left under that key.
            confirmOrderPost.store_set = new JSONArray();
            adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<Address>(0) {
                @Override
                public void onItem(Address item) {
                    // An address id is required unless the delivery type is "2"; returning here
                    // sends nothing.
                    if (!item.payType.equals("2") && TextUtil.isNull(item.member_address_id)) {
                        ToastUtils.showShort("会员地址不可为空");
                        return;
                    }
                    confirmOrderPost.member_address_id = item.member_address_id;
                    confirmOrderPost.pay_channel = "1";

                    adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderPublicItem>() {
                        @Override
                        public void onItemList(List<OrderPublicItem> orderPublicItem) {
                            //红包id
                            confirmOrderPost.member_packet_id = orderPublicItem.get(0).pocketId;
                            //平台优惠券id
                            confirmOrderPost.member_platform_coupon_id =TextUtil.isNull(orderPublicItem.get(0).couponId) ? "" : orderPublicItem.get(0).couponId;
                            //店铺优惠券id
                            try {
                                // The shop coupon id goes into the shared jsonObject rather than
                                // onto the request, and the shop loop below appends that object to
                                // store_set.
                                jsonObject.put("member_shop_coupon_id",TextUtil.isNull(orderPublicItem.get(0).shopCouponId) ? "" : orderPublicItem.get(0).shopCouponId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("onItemList: ","confirmOrderPost.member_packet_id"+confirmOrderPost.member_packet_id);
                            Log.e("onItemList: ","confirmOrderPost.member_platform_coupon_id"+confirmOrderPost.member_platform_coupon_id);
                            Log.e("onItemList: ","orderPublicItem.get(0).shopCouponId"+orderPublicItem.get(0).shopCouponId);
                            Log.e("onItemList: ","confirmOrderPost.id_set"+ confirmOrderPost.id_set );
                        }
                    });
                    adapter.getItem(new AppRecyclerAdapter.GetItemCallBack<OrderShopItem>() {
                        @Override
                        public void onItemList(List<OrderShopItem> data) {
                            try {
                                // Each shop row sends its own request, so one shop row sends at
                                // most one order.
                                for (int i = 0; i < data.size(); i++) {
                                    OrderShopItem item = data.get(i);
                                    try {
                                        //-------------------------------------------商品模块
                                        OrderGoodItem goods = (OrderGoodItem) item.goods.get(1);
                                        // pay_type, integral and price come from the launch
                                        // intent, not from the rows.
                                        confirmOrderPost.pay_type=confirmOrderBuyNowPost.pay_type;
                                        confirmOrderPost.integral=integral+"";
                                        confirmOrderPost.price=price;
                                        confirmOrderPost.order_type = item.order_type;
                                        confirmOrderPost.cut_activity_id = item.cut_activity_id;
                                        confirmOrderPost.group_activity_id = item.group_activity_id;
                                        //商品id:
                                        confirmOrderPost.id_set = goods.goods_id;
                                        //-------------------------------------------店铺模块
                                        //门店id:
                                        jsonObject.put("store_id", item.shop_id);
                                        //支付方式:
                                        jsonObject.put("pay_type", item.payType);
                                        //商品的库存表id:
                                        jsonObject.put("products_id", item.products_id);
                                        // products_id is also copied back onto the buy-now
                                        // request, so later re-sends use it.
                                        confirmOrderBuyNowPost.products_id = item.products_id;
                                        //商品规格:
                                        jsonObject.put("goods_attr", goods.goods_attr);
                                        //购买数量:
                                        jsonObject.put("quantity", goods.number + "");
                                        //-------------------------------------------底部价格模块
                                        OrderBottomItem orderBottomItem = (OrderBottomItem) item.goods.get(0);
                                        //订单留言:
                                        jsonObject.put("message", orderBottomItem.message);
                                        //配送方式
                                        payType = orderBottomItem.paytype;
                                        jsonObject.put("distribution_type", orderBottomItem.paytype);
                                        // take_id is sent only for delivery type "2" and is empty
                                        // otherwise.
                                        jsonObject.put("take_id", orderBottomItem.paytype.equals("2") ? orderBottomItem.take_id: "");
                                        //---发票信息
                                        if (orderBottomItem.invoice.isChoose) {
                                            JSONObject object = new JSONObject();
                                            object.put("invoice_type", orderBottomItem.invoice.choose_invoice_type);
                                            object.put("rise", orderBottomItem.invoice.rise_type);
                                            object.put("rise_name", orderBottomItem.invoice.rise_name);
                                            object.put("taxer_number", orderBottomItem.invoice.identification);
                                            object.put("address", orderBottomItem.invoice.invoice_address);
                                            object.put("phone", orderBottomItem.invoice.invoice_phone);
                                            object.put("bank", orderBottomItem.invoice.bank);
                                            object.put("account", orderBottomItem.invoice.account);
                                            object.put("detail_type", "0");
                                            //收票人
                                            object.put("consignee_name",orderBottomItem.invoice.consignee_name);
                                            object.put("consignee_phone", orderBottomItem.invoice.person_mobile);
                                            object.put("address_province", orderBottomItem.invoice.address_province);
                                            object.put("address_city", orderBottomItem.invoice.address_city);
                                            object.put("address_area", orderBottomItem.invoice.address_area);
                                            object.put("address_street", orderBottomItem.invoice.address_street);
                                            object.put("address_details", orderBottomItem.invoice.address_details);
                                            jsonObject.put("invoice_set", object);
                                        } else {
                                            jsonObject.put("invoice_set", "");
                                        }
                                       // With delivery type "0", a non-empty city_freight_msg is
                                       // shown and return leaves the whole callback. No request is
                                       // sent for this shop or any later one.
                                       if (orderBottomItem.paytype.equals("0")&&!orderBottomItem.city_freight_msg.equals("")) {
                                                ToastUtils.showShort(orderBottomItem.city_freight_msg);
                                                return;
                                            } else {
                                                confirmOrderPost.store_set.put(jsonObject);
                                            }
                                            Log.e("onItemList: ",confirmOrderPost.toString());
                                            // The request is sent with the shop's pay type, and
                                            // the success callback reads its branch value from
                                            // responseObj as a String.
                                            confirmOrderPost.execute(item.payType);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }
    /**
     * Shared by the discount and shop callbacks in onClick; it is created once with the activity,
     * not once per submit.
     */
    private JSONObject jsonObject = new JSONObject();

    @Override
    protected void onDestroy() {
        // Unregistering before super stops posts from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only shop_goods is set here; onAsyLayoutInit still reads the other extras, which
     * getStringExtra returns as null when they are absent.
     */
    public static void startActivity(Context context, OrderInfo shopGoodsItems) {
        context.startActivity(new Intent(context, SingleOrderActivity.class).putExtra("shop_goods", shopGoodsItems));
    }

    /**
     * Sets every extra that onAsyLayoutInit reads, plus goods_type, which the order callback
     * passes on to the cashier screen.
     */
    public static void startActivity(Context context, OrderInfo shopGoodsItems, String goods_ids,
                                     String prices, String integral,String pay_type, String quantity,String store_id,String order_type,
                                     String products_id,String goods_type) {
        context.startActivity(new Intent(context, SingleOrderActivity.class).putExtra("shop_goods", shopGoodsItems)
                .putExtra("goods_id", goods_ids)
                .putExtra("price", prices)
                .putExtra("integral", integral)
                .putExtra("pay_type", pay_type)
                .putExtra("quantity", quantity)
                .putExtra("store_id",store_id)
                .putExtra("order_type",order_type)
                .putExtra("products_id",products_id)
                .putExtra("goods_type",goods_type));
    }
}
