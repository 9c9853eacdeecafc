/*
 * Confirms that an invoice application went through and offers two ways out. "查看订单" posts an
 * OrderItem event and closes only this screen. "返回首页" posts MainItem(0) and has the activity
 * manager finish every activity except MainActivity, which is whitelisted.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.eventbus.MainItem;
import com.lc.cardspace.eventbus.OrderItem;
import com.lc.cardspace.utils.ActivityManager;
import com.lc.cardspace.utils.ChangeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票申请成功：申请开票（或支付发票费用，payType "7"）之后。"查看订单" goes back to the order
 * screens below (they reload through OrderItem), "返回首页" to the first tab of the main screen.
 */
public class InvoiceSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plain setContentView is used here rather than the async variant, so the title,
        // colours and listeners are all set directly in onCreate.
        setContentView(R.layout.activity_invoice_success);
        setTitleName("申请成功");
        ChangeUtils.setTextColor((TextView) findViewById(R.id.invoice_success_state));
        TextView home = findViewById(R.id.invoice_success_home);
        ChangeUtils.setTextColor(home);
        ChangeUtils.setstroke(home, 1);
        findViewById(R.id.invoice_success_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OrderItem());
                finish();
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MainItem(0));
                ActivityManager.getInstance().finishAllActivityByWhitelist(MainActivity.class);
            }
        });
    }
}
