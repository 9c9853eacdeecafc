package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 忘记登录密码: sets a new login password for phone, proved by the SMS code checked before.
 */
@HttpInlet(Conn.FORGET_LOGIN_PSW)
public class ForgetLoginPswPost extends BaseAsyPostForm<Info> {
    public String phone;
    public String code;
    public String password;

    public ForgetLoginPswPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the whole response onto Info. A mapping error is printed and returns null, so the
     * request counts as failed.
     */
    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
