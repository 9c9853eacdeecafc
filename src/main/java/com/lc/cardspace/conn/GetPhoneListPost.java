/*
 * Looks up friends by keyword or phone and maps the whole reply onto GetPhoneList with JsonUtil,
 * after the superclass parser is given the same JSON. A mapping failure is only printed, so
 * callers receive null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friend/select")
public class GetPhoneListPost extends BaseAsyPost<GetPhoneList> {
    public String keyword;
    public String phone;

    public GetPhoneListPost(AsyCallBack<GetPhoneList> back) {
        super(back);
    }

    @Override
    protected GetPhoneList parser(JSONObject t) throws Exception {
        super.parser(t);
        GetPhoneList re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), GetPhoneList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }
}
