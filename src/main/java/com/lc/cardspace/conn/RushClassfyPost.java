/*
 * Loads the time-limited sale intervals and turns the result array into three index-aligned lists
 * of ids, names and status labels.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("time_limit/classify")
public class RushClassfyPost extends BaseAsyPost<RushClassfyPost.Info> {
    public RushClassfyPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * A nonzero code returns null after TOAST already holds the message; code 0 without a result
     * array returns empty lists.
     */
    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        TOAST = info.message = o.optString("message");
        info.code = o.optInt("code");
        if (info.code == 0) {
            JSONArray data = o.optJSONArray("result");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject extra = data.optJSONObject(i);
                    info.ids.add(extra.optString("limit_interval_id"));
                    info.time.add(extra.optString("interval_name"));
                    // Only index 0 gets the first label and every later interval the second, so
                    // three intervals give labels first, second, second.
                    info.states.add(i == 0 ? "抢购中" : "即将开始");
                }
            }
            return info;
        } else {
            return null;
        }
    }

    public class Info {


        public int code;
        public String message;

        /**
         * time, states and ids grow together, one entry per interval, so the same index refers to
         * the same interval in all three lists.
         */
        public List<String> time = new ArrayList<>();
        public List<String> states = new ArrayList<>();
        public List<String> ids = new ArrayList<>();


    }
}
