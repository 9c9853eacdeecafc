/*
 * Shows the state of one withdrawal by fetching page 1 of a distributor's withdrawal records and
 * filling five text views from the first row. onAsyLayoutInit looks up the views before it starts
 * the request, because the callback writes into them. The distributor id comes from the "id" extra
 * or, when that is missing, from saved preferences. When the page has no rows, the empty-records
 * view is shown and the text views are left as they are.
 */
package com.lc.cardspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.DistributionRecordPost;
import com.lc.cardspace.recycler.item.CashConItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.AsyActivityView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

/**
 * 提现结果: where the latest withdrawal of the distributor given as the "id" extra stands (in
 * progress, done or failed), with its amount, way, order number and time. "完成" closes it.
 */
public class CashSuccessActivity extends BaseActivity {

    private TextView state;
    private TextView money;
    private TextView type;
    private TextView order;
    private TextView time;

    /** Page 1 of the records; its first row is the newest withdrawal. */
    private DistributionRecordPost recordPost = new DistributionRecordPost(new AsyCallBack<DistributionRecordPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, DistributionRecordPost.Info info) throws Exception {
            // An empty first page shows the no-records view and returns before any text view is
            // touched.
            if (info.list.isEmpty()) {
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.dhjl_no);
                asyList.list.add(R.string.no_recoverd);
                AsyActivityView.nothing(context, DistributionRecordPost.class, asyList);
                return;
            }
            CashConItem item = info.list.get(0);
            // State "0" means pending and "1" means success; any other value, null included, reads
            // as failed.
            if ("0".equals(item.state)) {
                state.setText("提现申请已提交，等待处理");
            } else if ("1".equals(item.state)) {
                state.setText("提现成功");
            } else {
                state.setText("提现失败");
            }
            // The amount is the record's string with a yuan sign in front, shown without
            // formatting.
            money.setText("¥" + item.money);
            // Way "0" is shown as balance; every other value, null included, is shown as WeChat.
            type.setText("0".equals(item.type) ? "余额" : "微信");
            order.setText(item.order);
            time.setText(item.time);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_cash_success);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("提现结果");
        state = findViewById(R.id.cash_success_state);
        money = findViewById(R.id.cash_success_money);
        type = findViewById(R.id.cash_success_type);
        order = findViewById(R.id.cash_success_order);
        time = findViewById(R.id.cash_success_time);
        // The amount and the finish button are coloured when the views are found, before any data
        // arrives.
        ChangeUtils.setTextColor(money);
        View finish = findViewById(R.id.cash_success_finish);
        ChangeUtils.setViewColor(finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // CashConView names the distributor; after a withdrawal (CashDrawalActivity) it is the
        // member's own.
        String id = getIntent().getStringExtra("id");
        recordPost.distribution_id = id != null ? id : BaseApplication.BasePreferences.getDistributionId();
        recordPost.page = 1;
        // This call passes no type, unlike the paged list, because only this single page is read.
        recordPost.execute(context, false);
    }
}
