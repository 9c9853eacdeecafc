/*
 * Asks for the app's current version and turns the reply into an Info holding the reply code, the
 * numeric version in result and a display version string.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 更新app
 */

@HttpInlet("share/version_number")
public class UpdataGet extends BaseAsyGet<UpdataGet.Info> {

    public class Info {
        public int result;
        public int code;
        public String show_version_number;
    }

    public UpdataGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();
        info.code = t.optInt("code");
        JSONObject object = t.optJSONObject("result");
        // When the reply has no result object, result stays 0 and show_version_number stays null,
        // so a caller comparing versions sees 0.
        if (object != null) {
            info.result = object.optInt("version_number");
            info.show_version_number = object.optString("show_version_number");
        }

        return info;
    }
}
