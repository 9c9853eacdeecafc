/*
 * Sends a WeChat open_id and unionid with dev_type "1" to applet_my/binding_wechat. It builds an
 * Info by hand from the reply, with the openid, unionId and the member's id, phone, avatar and
 * nickname.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("applet_my/binding_wechat")
public class BindPhonePost extends BaseAsyPostForm<BindPhonePost.Info> {

    public String open_id;
    public String unionid;
    public String dev_type = "1";

    public BindPhonePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        // Unlike the JsonUtil-based requests, this always returns an Info whatever the code, so
        // callers must check info.code.
        Info info = new Info();
        info.message = object.optString("message");
        TOAST = info.message;
        info.code = object.optInt("code");

        info.openid = object.optString("openid");
        info.unionId = object.optString("unionId");
        JSONObject member = object.optJSONObject("member");
        // Member fields stay null when the reply has no member object.
        if (member != null) {
            info.member_id = member.optString("member_id");
            info.phone = member.optString("phone");
            info.avatar = member.optString("avatar");
            info.nickname = member.optString("nickname");
        }
        return info;
    }

    /**
     * Info is a non-static inner class, so each instance is tied to the BindPhonePost that built
     * it.
     */
    public class Info {
        public String message;
        public int code;
        public String openid;
        public String unionId;
        public String member_id;
        public String phone;
        public String avatar;
        public String nickname;

    }
}
