package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.BalancePayIntGoodPost;
import com.lc.cardspace.conn.IntegralGoodDetailsPost;
import com.lc.cardspace.conn.PriceExchangeGoodPost;
import com.lc.cardspace.conn.RechargeTypePost;
import com.lc.cardspace.dialog.KeyboardDialog;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.entity.IntegralGoodInfo;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品详情 of the good in the "id" extra (IntegralGoodDetailsPost): pictures, points and money,
 * name and description page. 立即兑换 asks for the delivery address (AddressActivity) and the pay
 * password, places the exchange order (PriceExchangeGoodPost) and, when the good also costs
 * money, pays that part from the balance (BalancePayIntGoodPost); then the exchange records open.
 */
public class IntegralGoodDetailsActivity extends BaseActivity {

    private Banner banner;
    private TextView name, price;
    private WebView webView;
    private IntegralGoodInfo goodInfo;
    /** "1" once the member has a pay password (RechargeTypePost), "0" before. */
    private String passType = "0";
    private KeyboardDialog keyboardDialog;
    private String payPassword;

    public static void StartActivity(Context context, String id) {
        context.startActivity(new Intent(context, IntegralGoodDetailsActivity.class).putExtra("id", id));
    }

    private IntegralGoodDetailsPost detailsPost = new IntegralGoodDetailsPost(new AsyCallBack<IntegralGoodInfo>() {
        @Override
        public void onSuccess(String toast, int type, IntegralGoodInfo info) throws Exception {
            goodInfo = info;
            name.setText(info.integral_name);
            price.setText(IntegralActivity.priceText(info.integral, info.price));
            List<String> pictures = new ArrayList<>();
            for (AdvertItem.PicItem picItem : info.advertItem.pics) {
                pictures.add(picItem.picUrl);
            }
            banner.setImages(pictures).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    GlideLoader.getInstance().get(context, (String) path, imageView, R.mipmap.glide480_480);
                }
            }).start();
            webView.loadUrl(info.url);
        }
    });

    private RechargeTypePost rechargeTypePost = new RechargeTypePost(new AsyCallBack<RechargeTypePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, RechargeTypePost.Info info) throws Exception {
            passType = "1".equals(info.has_pay_password) ? "1" : "0";
        }
    });

    private PriceExchangeGoodPost exchangePost = new PriceExchangeGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                keyboardDialog.clearPassWord();
                return;
            }
            if (hasMoney() && info.data != null) {
                // The points are taken; the money part is paid from the balance.
                balancePayPost.order_number = info.data.order_number;
                balancePayPost.pay_pass = payPassword;
                balancePayPost.execute();
            } else {
                exchanged();
            }
        }
    });

    private BalancePayIntGoodPost balancePayPost = new BalancePayIntGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                exchanged();
            } else {
                ToastUtils.showShort(info.message);
                keyboardDialog.clearPassWord();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_integral_good_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("商品详情");
        banner = findViewById(R.id.integral_good_banner);
        name = findViewById(R.id.integral_good_name);
        price = findViewById(R.id.integral_good_price);
        webView = findViewById(R.id.integral_good_web);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // A square picture area, as wide as the screen.
        banner.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
        ChangeUtils.setTextColor(price);
        View exchange = findViewById(R.id.integral_good_exchange);
        ChangeUtils.setViewBackground(exchange);
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick() && goodInfo != null) {
                    chooseAddress();
                }
            }
        });
        detailsPost.integral_id = getIntent().getStringExtra("id");
        detailsPost.execute();
        rechargeTypePost.type = "0";
        rechargeTypePost.execute(context, false);
    }

    /** Back from setting the pay password: its state is asked again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        rechargeTypePost.execute(context, false);
    }

    private void chooseAddress() {
        AddressActivity.StartActivity(context, new AddressActivity.AddressCallBack() {
            @Override
            public void onAddress(Address address) {
                if (address != null) {
                    askPassword(address);
                }
            }
        });
    }

    private void askPassword(final Address address) {
        keyboardDialog = new KeyboardDialog(context, passType, "0", hasMoney() ? goodInfo.price : "0",
                TextUtils.isEmpty(goodInfo.integral) ? "0" : goodInfo.integral, "10");
        keyboardDialog.setOnFinishInput(new KeyboardDialog.OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                payPassword = password;
                exchangePost.pay_pass = password;
                exchangePost.integral_id = goodInfo.id;
                exchangePost.number = "1";
                exchangePost.name = address.name;
                exchangePost.phone = address.phone;
                exchangePost.province = address.province;
                exchangePost.city = address.city;
                exchangePost.area = address.area;
                exchangePost.street = address.street;
                exchangePost.address = address.address;
                exchangePost.lat = String.valueOf(address.lat);
                exchangePost.lng = String.valueOf(address.lng);
                exchangePost.execute();
            }

            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
            }
        });
        keyboardDialog.show();
    }

    /** Whether the good costs money besides its points. */
    private boolean hasMoney() {
        try {
            return Float.parseFloat(goodInfo.price) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** The points (and money) are taken: the exchange records show the new order. */
    private void exchanged() {
        ToastUtils.showShort("兑换成功");
        if (keyboardDialog != null) {
            keyboardDialog.dismiss();
        }
        setBroad(2);
        startActivity(new Intent(context, IntegralRecordActivity.class));
        finish();
    }
}
