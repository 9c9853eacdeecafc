/*
 * Asks for the item count of a visitor who is not logged in, identified by the stored UUID. It
 * reduces the JSON reply to an Info that holds the code and, only when the code is 0, the count
 * taken from "result".
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login_cart/number")
public class NoLoginCarNumberPost extends BaseAsyPostForm<NoLoginCarNumberPost.Info> {

    /**
     * Read once when the request object is built, so a UUID saved later is not seen by this
     * instance.
     */
    public String identification = BaseApplication.BasePreferences.readUUID();

    public NoLoginCarNumberPost(AsyCallBack<NoLoginCarNumberPost.Info> back) {
        super(back);
    }

    @Override
    protected NoLoginCarNumberPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);

        NoLoginCarNumberPost.Info info = new NoLoginCarNumberPost.Info();
        info.code = t.optInt("code");
        if (info.code == 0){
            info.number = t.optInt("result");
        }

        return info;
    }

    public class Info {
        public int code;
        public String message;
        public int number;

    }
}
