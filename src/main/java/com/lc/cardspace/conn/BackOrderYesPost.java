/*
 * Sends an agree-refund request for one payment order number and maps the whole JSON reply onto a
 * NullResult bean.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/agree_refund")
public class BackOrderYesPost extends BaseAsyPost<NullResult> {

    public String payment_order_number;

    public BackOrderYesPost(AsyCallBack<NullResult> back) {
        super(back);
    }

    @Override
    protected NullResult parser(JSONObject object) throws Exception {
        super.parser(object);
        // Any JsonUtil failure is printed and swallowed, so the callback gets null rather than an
        // exception.
        try {
            return JsonUtil.parseJsonToBean(object.toString(), NullResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
