/*
 * Requests the list of courier companies and turns the answer into an Info with code, message and
 * one Express per entry of result. Parsing stops as soon as code is read and not 0, so only a
 * successful answer gets a list at all.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流公司列表：退货时选择快递公司（RefundLogisticsActivity）。
 */
@HttpInlet(Conn.EXPRESSLIST)
public class ExpressListPost extends BaseAsyPostForm<ExpressListPost.Info> {

    public ExpressListPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Gives null for a non-zero code.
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
        // A missing result array is not an error: the info comes back with an empty list.
        JSONArray result = t.optJSONArray("result");
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.optJSONObject(i);
                // optJSONObject gives null for an entry that is not an object, so such entries are
                // skipped and list can be shorter than result.
                if (object != null) {
                    Express express = new Express();
                    express.express_name = object.optString("express_name");
                    express.express_value = object.optString("express_value");
                    info.list.add(express);
                }
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public List<Express> list = new ArrayList<>();
    }

    public static class Express {
        //快递公司名称
        public String express_name;
        //快递公司编码
        public String express_value;
    }
}
