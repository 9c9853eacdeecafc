package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 积分任务: the member's avatar and, for each task (perfect_info 完善个人信息, bind_phone 绑定手机号,
 * bind_third 绑定第三方账号, shopping 购物, sign 签到, comment 评价, share 分享, browse 浏览商品), the points
 * it gives and whether it is done.
 */
@HttpInlet(Conn.INTEGRAL_TASK)
public class IntegralTaskPost extends BaseAsyPost<IntegralTaskPost.Info> {

    public IntegralTaskPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * A non-zero code gives null. Every object inside result becomes a Task under its key.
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
            info.avatar = result.optString("avatar");
            readTasks(result, info.tasks);
        }
        return info;
    }

    /** Each object value of json ({"integral": "10", "status": "1"}) as a Task under its key. */
    static void readTasks(JSONObject json, Map<String, Task> tasks) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject object = json.optJSONObject(key);
            if (object != null) {
                Task task = new Task();
                task.integral = object.optString("integral");
                task.status = object.optString("status");
                tasks.put(key, task);
            }
        }
    }

    public static class Info {
        public int code;
        public String message;
        public String avatar;//头像
        public Map<String, Task> tasks = new HashMap<>();

        /** The task under key; an empty, unfinished one when the answer has none. */
        public Task task(String key) {
            Task task = tasks.get(key);
            return task == null ? new Task() : task;
        }
    }

    public static class Task {
        public String integral = "0";//完成可得
        public String status = "0";//1 已完成

        public boolean isDone() {
            return "1".equals(status);
        }
    }
}
