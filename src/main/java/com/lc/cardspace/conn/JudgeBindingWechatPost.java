package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 判断是否绑定微信: whether the logged-in account has a WeChat account linked. Code 0 means linked;
 * any other code means not linked, with the reason in message.
 */
@HttpInlet(Conn.JUDGE_BINDING_WECHAT)
public class JudgeBindingWechatPost extends BaseAsyPost<JudgeBindingWechatPost.Info> {

    public JudgeBindingWechatPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Returns an Info for every code, so not being linked is a successful answer.
     */
    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        info.code = o.optInt("code");
        info.message = o.optString("message");
        info.binding = info.code == 0;
        return info;
    }

    public class Info {
        public int code;
        public String message;
        /**
         * True when a WeChat account is linked.
         */
        public boolean binding;
    }
}
