/*
 * Carries the fields of an index/integral_add_order points order and maps the logged response to a
 * CardScoreBean via JsonUtil.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.CardScoreBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/integral_add_order")
public class CardScorePost extends BaseAsyPost<CardScoreBean> {
    public String member_id = BaseApplication.BasePreferences.readUid();

    public String goods_type;
    public String total_integral;
    public String quantity;
    public int voucher_id;
    public String pay_password;
    /**
     * pay_channel, account and pay_type start with preset defaults, while goods_type,
     * total_integral, quantity and pay_password start unset.
     */
    public String pay_channel = "4";
    public String account = "";
    public int pay_type = 2;
    public CardScorePost(AsyCallBack<CardScoreBean> back) {
        super(back);
    }

    /**
     * Returns null instead of throwing when the response cannot be mapped to the bean.
     */
    @Override
    protected CardScoreBean parser(JSONObject object) throws Exception {
        Log.e("object",object.toString());
        try {
            return JsonUtil.parseJsonToBean(object.toString(),CardScoreBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
