/*
 * Logs in with a phone number and SMS code and assembles Info from two sources: the token response
 * header and the data object of the body. parserHeaders and parser both write into the same info
 * field, so the token and the profile end up on one returned object.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet("login/sms")
public class PhoneLoginPost extends BaseAsyPostForm<PhoneLoginPost.Info> {

    public String phone;
    /**
     * The SMS code for the login, unrelated to Info.code, which holds the reply status.
     */
    public String code;
    /**
     * Read from preferences once, when the request object is constructed, not when the reply
     * arrives.
     */
    public String superior= BaseApplication.BasePreferences.getDistributionId();
    public String dev_type="1";

    public PhoneLoginPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * A single Info per request object, shared by parserHeaders and parser.
     */
    Info info=new Info();
    @Override
    public void parserHeaders(Headers headers) {
        info.token=headers.get("token");
    }

    @Override
    protected PhoneLoginPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);

        info.code=t.optInt("code");
        TOAST = info.message = t.optString("message");

        // On a nonzero code the returned info carries code, message and any token already stored,
        // but no profile fields.
        if (info.code!=0){
            return info;
        }

        // When code is 0, data must be present, because each line fetches it again with
        // optJSONObject and chains optString on it.
        info.avatar=t.optJSONObject("data").optString("avatar");
        info.member_id=t.optJSONObject("data").optString("member_id");
        info.nickname=t.optJSONObject("data").optString("nickname");
        info.phone=t.optJSONObject("data").optString("phone");

        return info;
    }


    public class Info{
        public int  code;
        public String message;
        public String avatar;
        public String member_id;
        public String nickname;
        public String phone;
        public String token;

    }


}
