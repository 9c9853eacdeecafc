/*
 * Asks for the same-city delivery of one order part and turns the answer into an Info with the
 * status text, the rider's name and phone, and the delivery records. The records become
 * LogisticsMiddleItem rows built by LogisticsDetailsPost.trace, in array order.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.LogisticsMiddleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城配送（达达）：配送状态、骑手和配送记录（OneCityOrderDetailsActivity）。
 */
@HttpInlet(Conn.EXPRESS_DADAEXPRESS)
public class DadaExpressPost extends BaseAsyPostForm<DadaExpressPost.Info> {

    public String order_attach_id;

    public DadaExpressPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Gives null for a non-zero code. Records come newest first; the newest has stats "1".
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            // Without a result, the Info still returns, with an empty list and null state and
            // rider fields.
            return info;
        }
        // status_msg is kept under the name state.
        info.state = result.optString("status_msg");
        info.transporter_name = result.optString("transporter_name");
        info.transporter_phone = result.optString("transporter_phone");
        JSONArray list = result.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject object = list.optJSONObject(i);
                // Entries that are not objects are skipped. The flag passed to trace is true only
                // for index 0 of the array.
                if (object != null) {
                    info.list.add(LogisticsDetailsPost.trace(object.optString("time"), object.optString("content"), i == 0));
                }
            }
        }
        return info;
    }

    /**
     * This is an inner, non-static class, so it needs an instance of this post to build it, as
     * parser has.
     */
    public class Info {
        public int code;
        public String message;
        //配送状态，如"骑手已接单"
        public String state;
        //骑手姓名、电话
        public String transporter_name;
        public String transporter_phone;
        public List<LogisticsMiddleItem> list = new ArrayList<>();
    }
}
