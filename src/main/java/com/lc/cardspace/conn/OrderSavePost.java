/*
 * Carries an order number and pay channel and maps the reply into OrderSaveBean. It extends
 * BaseAsyPost rather than the form variant, and its parser does not call the base parser.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.entity.OrderSaveBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/order_save")
public class OrderSavePost extends BaseAsyPost<OrderSaveBean> {
    public String order_number;
    public String pay_channel;
    public OrderSavePost( AsyCallBack<OrderSaveBean> back) {
        super(back);
    }

    @Override
    protected OrderSaveBean parser(JSONObject t) throws Exception {
        // The raw response is logged at error level under the tag "object" before mapping. A
        // mapping failure is printed and yields null.
        Log.e("object", t.toString());

        try {
            return JsonUtil.parseJsonToBean(t.toString(),OrderSaveBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
