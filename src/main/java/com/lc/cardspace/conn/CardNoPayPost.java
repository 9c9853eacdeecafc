/*
 * Holds an order_number and pay_password for index/daifukuan and maps the response to a
 * CardNoPayBean with JsonUtil.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.entity.CardNoPayBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/daifukuan")
public class CardNoPayPost extends BaseAsyPost<CardNoPayBean> {
    public String order_number;
    public String pay_password;

    public CardNoPayPost(AsyCallBack<CardNoPayBean> back) {
        super(back);
    }

    /**
     * The response is logged together with order_number; a mapping failure yields null rather than
     * an exception.
     */
    @Override
    protected CardNoPayBean parser(JSONObject object) throws Exception {
        Log.e("object",object.toString()+"-"+order_number);
        try {
            return JsonUtil.parseJsonToBean(object.toString(),CardNoPayBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
