/*
 * Sends points from the current user to a receiver, with grant_id taken from the stored user id
 * when the object is built. On success the url, hash and member_id are read straight from the top
 * level of the reply and returned.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/send_integral")
public class SendIntegralPost extends BaseAsyPost<SendIntegralPost.Info> {


    /**
     * grant_id : 1
     * grant_integral : 1
     * receive_id : 1
     * integral_raise_activity_id : 1
     * type : 1
     */

    public String grant_id = BaseApplication.BasePreferences.readUid();
    public String grant_integral;
    public String receive_id;
    public String integral_raise_activity_id;
    public String phone;
    public String type;

    public SendIntegralPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * A nonzero code returns null, but TOAST already carries the server message by then.
     */
    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        if (info.code == 0) {
            info.url = o.optString("url");
            info.hash = o.optString("hash");
            info.member_id = o.optString("member_id");
            return info;
        } else {
            return null;
        }
    }

    public class Info {


        public int code;
        public String message;
        public String url;
        public String hash;
        public String member_id;

    }
}
