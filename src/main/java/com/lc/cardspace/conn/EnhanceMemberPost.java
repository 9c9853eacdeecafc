package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 增长成长值: the member's growth value and the period it counts in, and the ways to raise it, each
 * with the growth it gives and whether it is done: the tasks of IntegralTaskPost (perfect_info,
 * bind_phone, bind_third, shopping, sign, comment, share, browse) plus month_consume 月度消费,
 * year_consume 年度消费 and recharge 余额充值.
 */
@HttpInlet(Conn.ENHANCE_GROWTH_VALUE)
public class EnhanceMemberPost extends BaseAsyPost<EnhanceMemberPost.Info> {

    public EnhanceMemberPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * A non-zero code gives null.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        if (result != null) {
            info.growth_value = result.optString("growth_value");
            info.start_time = result.optString("start_time");
            info.end_time = result.optString("end_time");
            IntegralTaskPost.readTasks(result, info.tasks);
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String growth_value;//当前成长值
        public String start_time;//统计开始
        public String end_time;//统计结束
        public Map<String, IntegralTaskPost.Task> tasks = new HashMap<>();

        /** The way under key; an empty, unfinished one when the answer has none. */
        public IntegralTaskPost.Task task(String key) {
            IntegralTaskPost.Task task = tasks.get(key);
            return task == null ? new IntegralTaskPost.Task() : task;
        }
    }
}
