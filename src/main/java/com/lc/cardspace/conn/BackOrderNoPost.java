/*
 * Sends a reject-refund request with a payment order number and audit reason, and maps the JSON
 * reply onto a NullResult through JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/reject_refund")
public class BackOrderNoPost extends BaseAsyPost<NullResult> {

    public String payment_order_number;
    public String audit_reason;

    public BackOrderNoPost(AsyCallBack<NullResult> back) {
        super(back);
    }

    @Override
    protected NullResult parser(JSONObject object) throws Exception {
        // The base parser runs first for its side effects: it sets TOAST from message and opens
        // login on code -200 or -201.
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), NullResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
