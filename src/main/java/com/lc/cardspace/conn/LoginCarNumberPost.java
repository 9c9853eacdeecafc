/*
 * Reads the logged-in user's cart item count, which the answer gives as a bare number in result.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 已登录购物车商品数量；未登录时用 NoLoginCarNumberPost。
 */
@HttpInlet(Conn.LOGIN_CAR_NUMBER)
public class LoginCarNumberPost extends BaseAsyPostForm<LoginCarNumberPost.Info> {

    public LoginCarNumberPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        // On any non-zero code, number keeps its default of 0.
        if (info.code == 0) {
            // optInt also gives 0 when result is missing or not numeric, so such an answer reads
            // as an empty cart.
            info.number = t.optInt("result");
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public int number;
    }
}
