/*
 * Holds a payment order number and payment password for "my/redemption_money" and maps the reply
 * onto Info with JsonUtil.parseJsonToBean. A mapping exception is printed and gives null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/redemption_money")
public class RedemptionMoneyPost extends BaseAsyPost<Info> {
    public String payment_order_number;          //支付订单编号
    /**
     * Starts as null, like payment_order_number.
     */
    public String pay_pass;

    public RedemptionMoneyPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),Info.class);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
