package com.lc.cardspace.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.lc.kefu.config.WebSocketSetting;

/**
 * 联系商家: the customer-service chat of CustomerServiceActivity with the shop of the "shop_id"
 * extra, titled with "shop_title". The caller sets the diversion id before opening it.
 */
public class CustomerActivity extends CustomerServiceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("shop_title");
        setTitleName(TextUtils.isEmpty(title) ? "联系商家" : title);
    }

    /** Messages go to the shop; the diversion id is left as the caller set it. */
    @Override
    protected void setTarget(WebSocketSetting setting) {
        String shopId = getIntent().getStringExtra("shop_id");
        setting.setTarget_id(shopId == null ? "" : shopId);
    }
}
