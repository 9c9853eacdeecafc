/*
 * Sends the invitation request for an integral raise activity, with receive_id taken from the
 * saved user id. It returns an Info holding only the code and message.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/toInviteWeb")
public class ToinvitewebPost extends BaseAsyPost {
    /**
     * Read from preferences once, when the request object is built.
     */
    public String receive_id = BaseApplication.BasePreferences.readUid();    //会员ID
    public String integral_raise_activity_id;

    public ToinvitewebPost(AsyCallBack back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = TOAST = t.optString("message");
        info.code = t.optInt("code");
        // Nonzero codes give null, though the message has already been stored in TOAST.
        if (info.code == 0) {
            return info;
        }
        return null;
    }

    public class Info {
        public int code;
        public String url;
        public String member_id;
        public String hash;
        public String message;
    }
}
