/*
 * Looks up payment information for an out_trade_no and maps the reply into GroupAttachId through
 * JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GroupAttachId;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("payInfo/getPayInfo")
public class PayGroupAttachIdPost extends BaseAsyPost<GroupAttachId> {

    public String out_trade_no;


    public PayGroupAttachIdPost(AsyCallBack<GroupAttachId> back) {
        super(back);
    }

    /**
     * The base parser is called first and its value ignored. A mapping failure prints the trace
     * and returns null.
     */
    @Override
    protected GroupAttachId parser(JSONObject t) throws Exception {
        super.parser(t);


        try {
            return JsonUtil.parseJsonToBean(t.toString(), GroupAttachId.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }



}
