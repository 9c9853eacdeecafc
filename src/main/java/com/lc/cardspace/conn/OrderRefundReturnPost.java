/*
 * Describes a refund-or-return request for one ordered item and turns the reply into an Info bean.
 * The caller fills the public fields, with is_get_goods defaulting to "1", and parser maps the
 * whole JSON response through JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/refundAndReturn")
public class OrderRefundReturnPost extends BaseAsyPostForm<Info> {
    public String order_goods_id="";
    public String type;
    public String   is_get_goods="1";
    public String   refund_amount="";
    public String   reason="";
    public String   phone="";
    public String   multiple_file="";
    public String refund_integral="";

    public OrderRefundReturnPost( AsyCallBack<Info> back) {
        super(back);
    }


    /**
     * Any mapping exception is printed and null is returned instead of being thrown.
     */
    @Override
protected Info parser(JSONObject t) throws Exception {

    super.parser(t);

    try {

        return JsonUtil.parseJsonToBean(t.toString(),Info.class);
    } catch (Exception e) {
        e.printStackTrace();
    }

    return null;
}

}
