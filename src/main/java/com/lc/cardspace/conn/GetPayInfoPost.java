/*
 * Fetches payment info for one store and maps the full reply onto GetPayInfoList through JsonUtil,
 * after the superclass parser runs. If JsonUtil throws, the stack trace is printed and the
 * callback gets null instead of a list.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/get_payment_info")
public class GetPayInfoPost extends BaseAsyPost<GetPayInfoList> {
    public String store_id;

    public GetPayInfoPost(AsyCallBack<GetPayInfoList> back) {
        super(back);
    }

    @Override
    protected GetPayInfoList parser(JSONObject t) throws Exception {
        super.parser(t);
        GetPayInfoList re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), GetPayInfoList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }
}
