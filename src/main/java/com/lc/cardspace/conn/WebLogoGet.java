/*
 * Fetches the site logo and stores its address in Info.message, read from the data object rather
 * than from result.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获得网站logo
 * */
@HttpInlet("share/brand_image")
public class WebLogoGet extends BaseAsyPost<WebLogoGet.Info> {

    public class Info {
        public String message;
        public int code;
    }

    public WebLogoGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        JSONObject object = t.optJSONObject("data");
        // message stays null unless code is 0 and the data object is present.
        if(info.code == 0 && object != null) {
            info.message = object.optString("logo");
        }
        return info;
    }

}
