/*
 * Loads one page of the friend list used for giving points, optionally filtered by keyword, and
 * maps the reply onto GiveJifenList with JsonUtil. If the mapping throws, the error is printed and
 * the callback receives null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friend/index")  //赠送积分 - 好友列表
public class GiveJifenListPost extends BaseAsyPost<GiveJifenList> {
    public String page;
    public String keyword;

    public GiveJifenListPost(AsyCallBack<GiveJifenList> back) {
        super(back);
    }

    @Override
    protected GiveJifenList parser(JSONObject t) throws Exception {
        super.parser(t);
        GiveJifenList re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), GiveJifenList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }
}
