package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 充值下单: places a balance top-up of the chosen recharge_id (one of recharge/index) paid through
 * pay_channel (1 微信 2 支付宝); data.order_number is the number to pay.
 */
@HttpInlet("recharge/add_order")
public class RechargeOrderPost extends BaseAsyPostForm<Info> {

    public String recharge_id;//充值表ID
    public String pay_channel;//1 微信 2 支付宝

    public RechargeOrderPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
