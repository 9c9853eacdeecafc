/*
 * Maps the order/getOrderState reply onto OrderStatusModle with Gson. It skips the superclass
 * parser, so the whole JSON object, code included, goes to Gson.
 */
package com.lc.cardspace.conn;

import com.google.gson.Gson;
import com.lc.cardspace.entity.OrderStatusModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/getOrderState")
public class GetOrderStatus  extends BaseAsyPost<OrderStatusModle> {

    public String number;
    /**
     * type defaults to "1"; number and price start null until the caller sets them.
     */
    public String type = "1";
    public String price;

    public GetOrderStatus(AsyCallBack<OrderStatusModle> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected OrderStatusModle parser(JSONObject t) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(t.toString(), OrderStatusModle.class);
    }
}
