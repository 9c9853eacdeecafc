/*
 * Calls order/cancel_sunning for the id in order_attach_id, using BaseAsyPost rather than the form
 * variant, and parses the whole reply into Info via JsonUtil, returning null after printing any
 * mapping exception.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/cancel_sunning")
public class CancelSunningPost extends BaseAsyPost<Info> {
    public String order_attach_id ;

    public CancelSunningPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
