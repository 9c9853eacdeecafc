/*
 * Loads one shop by the "store_id" extra through ShopInfoPost and fills the page from the answer,
 * hiding the picture strip, QR block and licence row when their data is missing. The answer is
 * kept in currentInfo, which the click handler reads, so every tap is ignored until it arrives.
 * Taps then open the goods list with the same store id, post a RouteEvent with the shop's
 * coordinates, open the dialer, or pass the non-empty licence file paths to ShopZizhiActivity.
 */
package com.lc.cardspace.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ShopInfoPost;
import com.lc.cardspace.eventbus.RouteEvent;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.Utils;
import com.lc.cardspace.view.GoodAdvertView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺详情 (extra "store_id"), reached from shop search and the nearby banner: the shop's logo,
 * name and followers, its pictures, introduction, address (tap to navigate there), phone (tap to
 * call), QR code and licences; "进入店铺" opens the shop's goods.
 */
public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener {

    private String storeId;
    /**
     * Null until ShopInfoPost answers; onClick returns early while it is null.
     */
    private ShopInfoPost.Info currentInfo;

    private ShopInfoPost shopInfoPost = new ShopInfoPost(new AsyCallBack<ShopInfoPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ShopInfoPost.Info info) throws Exception {
            // Stored before the views are filled, so the click handlers act on the same answer the
            // page shows.
            currentInfo = info;
            GlideLoader.getInstance().get(context, info.logo, (ImageView) findViewById(R.id.shop_details_logo));
            ((TextView) findViewById(R.id.shop_details_name)).setText(info.store_name);
            ((TextView) findViewById(R.id.shop_details_collect)).setText((TextUtils.isEmpty(info.collect) ? "0" : info.collect) + "人关注");
            GoodAdvertView pictures = findViewById(R.id.shop_details_pictures);
            // With no advertItem the pictures view is hidden rather than given an empty list.
            if (info.advertItem == null) {
                pictures.setVisibility(View.GONE);
            } else {
                pictures.setList(info.advertItem.list);
            }
            ((TextView) findViewById(R.id.shop_details_describe)).setText(TextUtils.isEmpty(info.describe) ? "暂无简介" : info.describe);
            ((TextView) findViewById(R.id.shop_details_address)).setText(info.address);
            ((TextView) findViewById(R.id.shop_details_phone)).setText(info.phone);
            ((TextView) findViewById(R.id.shop_details_time)).setText(info.create_time);
            ImageView qr = findViewById(R.id.shop_details_qr);
            // An empty qr_code hides the whole QR layout, not just the image.
            if (TextUtils.isEmpty(info.qr_code)) {
                findViewById(R.id.shop_details_qr_layout).setVisibility(View.GONE);
            } else {
                GlideLoader.getInstance().get(context, info.qr_code, qr);
            }
            // The licence row shows if either file is present; for example, with only
            // business_file set it still shows, and a tap then passes a one-item list.
            findViewById(R.id.shop_details_licence).setVisibility(
                    TextUtils.isEmpty(info.licence_file) && TextUtils.isEmpty(info.business_file) ? View.GONE : View.VISIBLE);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_shop_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("店铺详情");
        storeId = getIntent().getStringExtra("store_id");
        TextView enter = findViewById(R.id.shop_details_enter);
        ChangeUtils.setViewBackground(enter);
        int[] clickable = {R.id.shop_details_enter, R.id.shop_details_address_layout, R.id.shop_details_phone_layout,
                R.id.shop_details_licence};
        // All four rows share this activity as listener; onClick tells them apart by view id.
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        shopInfoPost.store_id = storeId;
        shopInfoPost.execute();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored before the shop has loaded, and also whenever Utils.notFastClick()
        // returns false.
        if (currentInfo == null || !Utils.notFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.shop_details_enter:
                // The shop's goods screen gets this store id under the extra name
                // "integral_order_id".
                startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", storeId));
                break;
            case R.id.shop_details_address_layout:
                // A coordinate of NaN counts as no location; only a shop with both lat and lng set
                // sends a route request.
                if (Double.isNaN(currentInfo.lat) || Double.isNaN(currentInfo.lng)) {
                    ToastUtils.showShort("暂无店铺位置");
                } else {
                    // MainActivity takes the route request and starts the navigation.
                    EventBus.getDefault().post(new RouteEvent(0, currentInfo.lat, currentInfo.lng));
                }
                break;
            case R.id.shop_details_phone_layout:
                if (TextUtils.isEmpty(currentInfo.phone)) {
                    ToastUtils.showShort("暂无联系电话");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + currentInfo.phone)));
                }
                break;
            case R.id.shop_details_licence:
                // Files are added licence first, then business, skipping empty ones, so the list
                // holds one or two paths; the row is hidden when both are empty.
                ArrayList<String> files = new ArrayList<>();
                if (!TextUtils.isEmpty(currentInfo.licence_file)) {
                    files.add(currentInfo.licence_file);
                }
                if (!TextUtils.isEmpty(currentInfo.business_file)) {
                    files.add(currentInfo.business_file);
                }
                startActivity(new Intent(context, ShopZizhiActivity.class).putStringArrayListExtra("zizhi", files));
                break;
            default:
                break;
        }
    }
}
