/*
 * Shows one bargain and lets the member share it or buy at the price reached. CutDetailsPost loads
 * the details once the async layout is ready, and show() fills every view from the response kept
 * in currentInfo. Each load also posts CutPriceListEvent so the bargain lists reload. Buying first
 * passes the login check. ConfirmOrderBuyNowPost then fetches the confirm data, its callback
 * inserts a bargain goods row into that data, and SingleOrderActivity is opened with it. The buy
 * and share buttons do nothing until currentInfo is loaded.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.ConfirmOrderBuyNowPost;
import com.lc.cardspace.conn.Conn;
import com.lc.cardspace.conn.CutDetailsPost;
import com.lc.cardspace.dialog.ShareDialog;
import com.lc.cardspace.eventbus.CutPriceListEvent;
import com.lc.cardspace.recycler.item.OrderGoodItem;
import com.lc.cardspace.recycler.item.OrderInfo;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.CollageRushView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 砍价详情 of one bargain, whose id comes as "order_id" (as "integral_order_id" from one kind of
 * message): the goods, how much is cut and how much is left to the lowest price, the time left and
 * the friends who helped. "邀请好友帮砍" shares the help page; "立即购买" buys the goods at the price
 * reached so far: the order is confirmed in SingleOrderActivity as a bargain order (order_type "3")
 * and paid in the cashier, which comes back here when paid. With "status" true (a bargain just
 * started from the goods' attribute dialog) the share dialog opens at once.
 */
public class CutDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * null until the details load. onClick returns early while it is null, so share() and the buy
     * flow can read it directly.
     */
    private CutDetailsPost.Info currentInfo;
    private TextView buy;
    /**
     * A one-shot request to open the share dialog once the first loaded details show the bargain
     * in progress.
     */
    private boolean shareOnLoad;

    private CutDetailsPost detailsPost = new CutDetailsPost(new AsyCallBack<CutDetailsPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CutDetailsPost.Info info) throws Exception {
            currentInfo = info;
            show(info);
            // The bargain lists show this bargain's state, so they reload.
            EventBus.getDefault().post(new CutPriceListEvent());
            // Opens only while the bargain is running (status "0"). The flag is then cleared, so a
            // later load of the details does not open the dialog again.
            if (shareOnLoad && "0".equals(info.status)) {
                shareOnLoad = false;
                share();
            }
        }
    });

    /**
     * 立即购买: the confirm data of the goods at the price reached, as a bargain order.
     */
    private ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderInfo data) throws Exception {
            // Index 2 is expected to hold the shop item. The bargain goods row is inserted right
            // after it, at index 3. When the list is shorter or holds something else there, the
            // data goes to SingleOrderActivity unchanged.
            if (data.list.size() > 2 && data.list.get(2) instanceof OrderShopItem) {
                OrderShopItem shopItem = (OrderShopItem) data.list.get(2);
                // Marks the order as a bargain tied to this bargain's id, and blanks any group-buy
                // id so the order is not taken as one.
                shopItem.order_type = "3";
                shopItem.cut_activity_id = currentInfo.cut_activity_id;
                shopItem.group_activity_id = "";
                OrderGoodItem goodItem = new OrderGoodItem(shopItem);
                goodItem.isCar = false;
                goodItem.goods_id = currentInfo.goods_id;
                goodItem.title = currentInfo.goods_name;
                goodItem.thumb_img = currentInfo.file;
                goodItem.attr = currentInfo.attr;
                goodItem.goods_attr = currentInfo.goods_attr;
                goodItem.pay_type = confirmOrderBuyNowPost.pay_type;
                goodItem.products_id = currentInfo.products_id;
                goodItem.select_integral = 0;
                goodItem.number = 1;
                // The row carries the price reached so far, one piece, and no points.
                goodItem.price = MoneyUtils.toFloat(currentInfo.price);
                data.list.add(3, goodItem);
            }
            SingleOrderActivity.startActivity(context, data, confirmOrderBuyNowPost.goods_id, confirmOrderBuyNowPost.price,
                    confirmOrderBuyNowPost.integral, confirmOrderBuyNowPost.pay_type, confirmOrderBuyNowPost.number,
                    confirmOrderBuyNowPost.store_id, confirmOrderBuyNowPost.order_type, confirmOrderBuyNowPost.products_id, "0");
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_cut_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("砍价详情");
        shareOnLoad = getIntent().getBooleanExtra("status", false);
        buy = findViewById(R.id.cut_details_buy);
        buy.setOnClickListener(this);
        findViewById(R.id.cut_details_share).setOnClickListener(this);
        ChangeUtils.setViewBackground(buy);
        ChangeUtils.setTextColor((TextView) findViewById(R.id.cut_details_price));
        String id = getIntent().getStringExtra("order_id");
        // Falls back to "integral_order_id" when "order_id" is missing or empty.
        detailsPost.cut_activity_id = TextUtils.isEmpty(id) ? getIntent().getStringExtra("integral_order_id") : id;
        detailsPost.execute(context);
    }

    private void show(CutDetailsPost.Info info) {
        GlideLoader.getInstance().get(context, info.file, (ImageView) findViewById(R.id.cut_details_image), R.mipmap.glide180_180);
        ((TextView) findViewById(R.id.cut_details_name)).setText(info.goods_name);
        ((TextView) findViewById(R.id.cut_details_attr)).setText(info.attr);
        TextView shopPrice = findViewById(R.id.cut_details_shop_price);
        shopPrice.setText("原价 ¥" + info.shop_price);
        MoneyUtils.setLine(shopPrice);
        ((TextView) findViewById(R.id.cut_details_price)).setText(MoneyUtils.setMoneyAndSymbol2("¥" + info.price, 0.8f));
        ((TextView) findViewById(R.id.cut_details_state)).setText(CutPriceActivity.statusName(info.status));

        // How far from the shop price to the lowest price the bargain has come.
        float range = MoneyUtils.toFloat(info.shop_price) - MoneyUtils.toFloat(info.cut_price);
        float cut = MoneyUtils.toFloat(info.cut_money);
        float left = Math.max(0, range - cut);
        ((TextView) findViewById(R.id.cut_details_cut)).setText("已砍¥" + Utils.keepTwoDecimalPlaces(cut)
                + "，还差¥" + Utils.keepTwoDecimalPlaces(left) + "砍到底价¥" + info.cut_price);
        ((ProgressBar) findViewById(R.id.cut_details_progress)).setProgress(range <= 0 ? 100 : (int) Math.min(100, cut * 100 / range));

        View timeLayout = findViewById(R.id.cut_details_time_layout);
        // The countdown row is shown and started only while the bargain is in progress.
        if ("0".equals(info.status)) {
            timeLayout.setVisibility(View.VISIBLE);
            ((CollageRushView) findViewById(R.id.cut_details_time)).startCountDown(info.count_down);
        } else {
            timeLayout.setVisibility(View.GONE);
        }

        // Buying is allowed only when no order exists yet and the bargain is in progress or
        // succeeded. The label checks run in order: an existing order, then failure, then the
        // price.
        boolean canBuy = TextUtils.isEmpty(info.order_id) && ("0".equals(info.status) || "1".equals(info.status));
        buy.setEnabled(canBuy);
        if (!TextUtils.isEmpty(info.order_id)) {
            buy.setText("已下单");
        } else if ("2".equals(info.status)) {
            buy.setText("砍价已结束");
        } else {
            buy.setText("¥" + info.price + " 立即购买");
        }
        // Inviting helpers makes sense only while the bargain is running.
        findViewById(R.id.cut_details_share).setVisibility("0".equals(info.status) ? View.VISIBLE : View.GONE);

        LinearLayout helpers = findViewById(R.id.cut_details_helpers);
        // Cleared first, so showing the details again does not add the helper rows twice.
        helpers.removeAllViews();
        for (CutDetailsPost.Helper helper : info.list) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_cut_helper, helpers, false);
            RoundedImageView avatar = row.findViewById(R.id.item_cut_helper_avatar);
            GlideLoader.getInstance().get(context, helper.avatar, avatar, R.mipmap.my_default_big);
            ((TextView) row.findViewById(R.id.item_cut_helper_name)).setText(helper.nickname);
            ((TextView) row.findViewById(R.id.item_cut_helper_time)).setText(helper.create_time);
            ((TextView) row.findViewById(R.id.item_cut_helper_money)).setText("砍掉¥" + helper.money);
            helpers.addView(row);
        }
        findViewById(R.id.cut_details_helpers_empty).setVisibility(info.list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Both buttons need the loaded details, and fast repeat taps are dropped.
        if (currentInfo == null || !Utils.notFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cut_details_share:
                share();
                break;
            case R.id.cut_details_buy:
                // Runs the callback with a token once the member is logged in. The request fields
                // set there are passed on to SingleOrderActivity by the success callback.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        confirmOrderBuyNowPost.refreshToken(token);
                        confirmOrderBuyNowPost.store_id = currentInfo.store_id;
                        confirmOrderBuyNowPost.goods_id = currentInfo.goods_id;
                        confirmOrderBuyNowPost.products_id = currentInfo.products_id;
                        confirmOrderBuyNowPost.number = "1";
                        confirmOrderBuyNowPost.price = currentInfo.price;
                        confirmOrderBuyNowPost.integral = "0";
                        confirmOrderBuyNowPost.pay_type = "2";
                        confirmOrderBuyNowPost.order_type = "3";
                        confirmOrderBuyNowPost.execute(context);
                    }
                }, 200);
                break;
        }
    }

    /**
     * 邀请好友帮砍: shares the bargain's help page.
     */
    private void share() {
        // The shared link is Conn.HELP_CUT followed by the bargain's id.
        new ShareDialog(context, Conn.HELP_CUT + currentInfo.cut_activity_id, currentInfo.file,
                currentInfo.goods_name, currentInfo.price, currentInfo.goods_id, "3",
                "我正在砍价" + currentInfo.goods_name + "，快来帮我砍一刀吧", false, new String[0], "").show();
    }
}
