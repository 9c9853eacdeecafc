/*
 * Loads one points good by the id passed through StartActivity and fills a picture banner, the
 * name, the price and a WebView description from the answer. The callback stores the answer in
 * goodInfo, which the exchange button needs, so taps made before it arrives do nothing. The
 * exchange tap goes through LoginActivity.CheckLoginStartActivity, and its login callback opens
 * ExchangeActivity with the loaded good.
 */
package com.lc.cardspace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.IntegralGoodDetailsPost;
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
 * name and description page. 立即兑换 (once logged in) opens the exchange, ExchangeActivity, which
 * takes the address and the number and places the order; goods that also cost money are paid in
 * JfShouYinActivity.
 */
public class IntegralGoodDetailsActivity extends BaseActivity {

    private Banner banner;
    private TextView name, price;
    private WebView webView;
    private IntegralGoodInfo goodInfo;

    public static void StartActivity(Context context, String id) {
        // The id goes under "id", which onAsyLayoutInit reads back into the request.
        context.startActivity(new Intent(context, IntegralGoodDetailsActivity.class).putExtra("id", id));
    }

    private IntegralGoodDetailsPost detailsPost = new IntegralGoodDetailsPost(new AsyCallBack<IntegralGoodInfo>() {
        @Override
        public void onSuccess(String toast, int type, IntegralGoodInfo info) throws Exception {
            goodInfo = info;
            name.setText(info.integral_name);
            // Uses the same points-plus-money text as the goods list, so the two screens agree.
            price.setText(IntegralActivity.priceText(info.integral, info.price));
            List<String> pictures = new ArrayList<>();
            // One banner picture per pic item, kept in the order the server gives.
            for (AdvertItem.PicItem picItem : info.advertItem.pics) {
                pictures.add(picItem.picUrl);
            }
            banner.setImages(pictures).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Each banner picture loads through Glide with the glide480_480 placeholder.
                    GlideLoader.getInstance().get(context, (String) path, imageView, R.mipmap.glide480_480);
                }
            }).start();
            // The description is a page loaded from the URL in the answer.
            webView.loadUrl(info.url);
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
        // With a WebViewClient set, links in the description open inside this WebView instead of
        // being handed to another app.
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
                // Ignores fast repeated taps and taps made before the details have loaded.
                if (Utils.notFastClick() && goodInfo != null) {
                    LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            ExchangeActivity.StartActivity(context, goodInfo);
                        }
                    }, 200);
                }
            }
        });
        // The id must be on the request before execute; without the extra it is null.
        detailsPost.integral_id = getIntent().getStringExtra("id");
        detailsPost.execute();
    }
}
