/*
 * Parses the share/notify response by serializing the full JSON back to a string and binding it
 * onto the shared entity Info class with JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/notify")
public class ShareNotifyPost extends BaseAsyPost<Info> {
    public ShareNotifyPost(AsyCallBack<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            String jsonStr = t.toString();
            Info codeInfo = JsonUtil.parseJsonToBean(jsonStr, Info.class);
            return codeInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A binding failure is swallowed after its stack trace is printed, which leaves null as
        // the result.
        return null;

}
}
