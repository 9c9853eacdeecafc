package com.lc.cardspace.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.conn.GetZhongchouInfoList;
import com.lc.cardspace.conn.GetZhongchouInfoPost;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

/**
 * 转赠积分 from the wallet: GiftGivingNewActivity, where the friend is picked. Opened from a
 * shared points-crowdfunding link instead ("firing" true, with the sharer as "receive_id" and the
 * crowdfunding as "integral_id"), the points go to that crowdfunding (type "2") and the receiver
 * row shows how many points it still needs.
 */
public class GiftGivingActivity extends GiftGivingNewActivity {

    private GetZhongchouInfoPost zhongchouInfoPost = new GetZhongchouInfoPost(new AsyCallBack<GetZhongchouInfoList>() {
        @Override
        public void onSuccess(String toast, int type, GetZhongchouInfoList info) throws Exception {
            // The crowdfunding is over or gone: nothing to give to.
            if (info.getCode() != 0) {
                ToastUtils.showShort(info.getMessage());
                finish();
                return;
            }
            showPoints(info.getPay_points());
            if (info.getData() != null) {
                tvName.setText("好友积分众筹，还需" + info.getData().getIntegral() + "积分");
                if (TextUtil.isNull(activityId)) {
                    activityId = info.getData().getIntegral_raise_activity_id() + "";
                }
            }
        }
    });

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    private boolean firing() {
        return getIntent().getBooleanExtra("firing", false);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        if (firing()) {
            receiveId = extra("receive_id");
            activityId = extra("integral_id");
            sendType = "2";
        }
        super.onAsyLayoutInit(savedInstanceState);
        if (firing()) {
            setTitleName("助力积分众筹");
            fixReceiver();
        }
    }

    @Override
    protected void loadPoints() {
        if (firing()) {
            zhongchouInfoPost.uid = receiveId;
            zhongchouInfoPost.execute(context, false);
        } else {
            super.loadPoints();
        }
    }
}
