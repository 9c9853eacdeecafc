package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 未读消息个数：系统通知 (common)、交易物流 (express)、优惠活动 (activity) 各自的未读数。
 */
@HttpInlet(Conn.MESSAGE_TYPE)
public class MessageTypeNumberPost extends BaseAsyPost<MessageTypeNumberPost.Info> {

    public MessageTypeNumberPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info. Each count is read from its block under "result" on code 0; a missing
     * block or count stays "0", so the three always parse as ints.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0 && result != null) {
            info.common = count(result.optJSONObject("common_info"), "common");
            info.express = count(result.optJSONObject("express_info"), "express");
            info.activity = count(result.optJSONObject("activity_info"), "activity");
        }
        return info;
    }

    private String count(JSONObject block, String key) {
        return block == null ? "0" : String.valueOf(block.optInt(key));
    }

    public static class Info {
        public int code;
        public String message;
        public String common = "0";//系统通知未读数
        public String express = "0";//交易物流未读数
        public String activity = "0";//优惠活动未读数
    }
}
