/*
 * Maps the whole reply of the index/get_integral request onto an Info entity through JsonUtil,
 * after the superclass parser has seen it. If the mapping throws, the trace is printed and null is
 * returned.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/get_integral")
public class GetNewCouponPost extends BaseAsyPost<Info> {
    /**
     * Token and user id are read once, when the object is built, so an instance keeps the values
     * from that moment.
     */
    public String token = BaseApplication.BasePreferences.getToken();
    public String mid = BaseApplication.BasePreferences.readUid();
    public String give_integral;

    public GetNewCouponPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }
}
