/*
 * Carries the fields of an index/add_order order, with member_id taken from stored preferences,
 * and maps the logged response to a CardAmountBean through JsonUtil.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.CardAmountBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/add_order")
public class CardAmountPost extends BaseAsyPost<CardAmountBean> {
    /**
     * Read once when the object is created, so an instance keeps whatever uid was stored at that
     * moment.
     */
    public String member_id = BaseApplication.BasePreferences.readUid();

    public String goods_type;
    public String total_price;
    public String account;
    public String quantity;
    public int voucher_id;
    public String pay_password;
    public String pay_channel;
    public int pay_type;
    public String total_integral;
    public CardAmountPost(AsyCallBack<CardAmountBean> back) {
        super(back);
    }

    /**
     * Returns null rather than throwing when JsonUtil cannot map the response.
     */
    @Override
    protected CardAmountBean parser(JSONObject object) throws Exception {
        Log.e("object",object.toString());
        try {
            return JsonUtil.parseJsonToBean(object.toString(),CardAmountBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
