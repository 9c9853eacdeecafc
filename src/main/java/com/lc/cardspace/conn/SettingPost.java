/*
 * Parses the setting/index response into an Info holding the message and the status code, plus the
 * user's avatar, nickname and username when the request succeeds.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/index")
public class SettingPost extends BaseAsyPost<SettingPost.Info> {
    public SettingPost(AsyCallBack<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();
        info.message = t.optString("message");
        // The message is copied into the inherited TOAST field whatever the code is, so failures
        // set it too.
        TOAST=info.message;
        info.code = t.optInt("code");

        final JSONObject result = t.optJSONObject("result");

        // The profile fields stay null unless code is 0 and a result object is present.
        if (info.code == 0 && result != null) {
            info.avatar = result.optString("avatar");
            info.nickname = result.optString("nickname");
            info.username = result.optString("username");

        }

        return info;
    }

    public class Info {
        public String message;
        public int code;

        public String avatar;
        public String nickname;
        public String username;

    }
}
