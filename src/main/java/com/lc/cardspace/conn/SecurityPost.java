/*
 * Reads the account's password, phone and pay-password states as strings from result.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/safety")
public class SecurityPost extends BaseAsyPost<SecurityPost.Info> {
    public SecurityPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * info is returned for any code; on failure or a missing result the three state fields stay
     * null and only code and message are filled.
     */
    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        JSONObject data = o.optJSONObject("result");
        if (info.code == 0 && data != null) {
            info.password_state = data.optString("password_state");
            info.phone_state = data.optString("phone_state");
            info.pay_state = data.optString("pay_state");
        }
        return info;
    }

    public class Info{

        public int code;
        public String message;
        public String password_state;
        public String phone_state;
        public String pay_state;
    }
}
