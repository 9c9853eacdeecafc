/*
 * Registers an account from phone, password and code, taking the token from the response headers
 * and the member profile from the data object.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 注册
 */

@HttpInlet("register/tel")
public class RegisterPost extends BaseAsyPostForm<RegisterPost.Info> {

    public String phone;
    public String password;
    public String code;
    /**
     * superior defaults to empty and dev_type to 1 when the caller sets neither.
     */
    public String superior = "";
    public String dev_type = "1";
    /**
     * One Info per request object, written by both parserHeaders and parser, so the header token
     * and the body fields end up in the same result.
     */
    Info info = new Info();

    public RegisterPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    public void parserHeaders(Headers headers) {
        info.token = headers.get("token");
    }

    /**
     * Unlike most requests here, a failed code still returns info, carrying code and message with
     * the profile fields unset; data is read only when code is 0 and data is present.
     */
    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        info.code = o.optInt("code");
        TOAST = info.message = o.optString("message");
        JSONObject data = o.optJSONObject("data");
        if (info.code == 0 && null != data) {
            info.avatar = data.optString("avatar");
            info.member_id = data.optString("member_id");
            info.nickname = data.optString("nickname");
        }
        return info;
    }

    public class Info {


        public int code;
        public String member_id;
        public String message;
        public String token;
        public String nickname;
        public String avatar;

    }
}
