package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 砍价: starts a bargain on the chosen goods and attributes; the answer names the new cut
 * activity.
 */
@HttpInlet(Conn.CUT_NOW)
public class CutNowPost extends BaseAsyPostForm<CutNowPost.Info> {

    public String goods_id;
    public String products_id;
    public String goods_attr;
    public String attr;
    public String price;

    public CutNowPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info with code and message. cut_activity_id is read from the result object,
     * or from the top level when there is none.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject result = t.optJSONObject("result");
            info.cut_activity_id = (result != null ? result : t).optString("cut_activity_id");
        }
        return info;
    }

    /**
     * The shared answer type (code, message, cut_activity_id) under the name the callers use.
     */
    public class Info extends com.lc.cardspace.entity.Info {
    }
}
