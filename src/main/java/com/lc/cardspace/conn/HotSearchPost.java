/*
 * Turns the hot-search response into an Info holding code, message and a list of non-blank search
 * terms read from the result array. The inherited TOAST field also gets the message.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("search/hot")
public class HotSearchPost extends BaseAsyPostForm<HotSearchPost.Info> {

    public String type;

    public HotSearchPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject obj) throws Exception {
        super.parser(obj);
        Info info = new Info();
        info.code = obj.optInt("code");
        TOAST = info.message = obj.optString("message");
        JSONArray array = obj.optJSONArray("result");
        // Terms are collected only for code 0 with a result array, but an Info is returned for
        // every code, so on failure the caller gets the message with an empty list.
        if (info.code == 0 && array != null) {
            for (int i = 0; i < array.length(); i++) {
                String name = array.optString(i);
                // Entries that TextUtil.isNull rejects are skipped, so blank entries do not become
                // list items.
                if (!TextUtil.isNull(name)) {
                    info.list.add(name);
                }
            }
        }
        return info;
    }

    /**
     * Non-static inner class, so each Info is tied to the HotSearchPost that creates it inside
     * parser.
     */
    public class Info {
        public int code;
        public String message;
        public List<String> list = new ArrayList<>();
    }
}
