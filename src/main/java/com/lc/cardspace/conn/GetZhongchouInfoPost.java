/*
 * Requests integral/integral_web data for the uid set by the caller and maps the full reply onto
 * GetZhongchouInfoList through JsonUtil. The superclass parser sees the JSON first; a mapping
 * exception is printed and turned into a null result.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/integral_web")
public class GetZhongchouInfoPost extends BaseAsyPost<GetZhongchouInfoList> {

    public String uid;

    public GetZhongchouInfoPost(AsyCallBack<GetZhongchouInfoList> back) {
        super(back);
    }

    @Override
    protected GetZhongchouInfoList parser(JSONObject t) throws Exception {
        super.parser(t);
        GetZhongchouInfoList re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), GetZhongchouInfoList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }

}
