package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 忘记支付密码: sets a new six-digit pay password, proved by an SMS code sent to phone.
 */
@HttpInlet(Conn.FORGET_PAY_LOGIN_PSW)
public class ForgetPayPswPost extends BaseAsyPostForm<Info> {
    public String phone;
    public String code;
    public String pay_password;

    public ForgetPayPswPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the whole response onto Info. A mapping error is printed and returns null.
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
