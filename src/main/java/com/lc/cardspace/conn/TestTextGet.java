/*
 * Issues a GET to share/test and copies the result field, as text, into the nested Info.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/test")
public class TestTextGet extends BaseAsyGet<TestTextGet.Info> {
    public TestTextGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // optString gives an empty string when result is absent.
        info.result = t.optString("result");
        return info;
    }

    public class Info {
        public int code;
        public String result;
    }
}
