package com.lc.cardspace.conn;

import com.lc.cardspace.entity.AppUsernameLoginBean;
import com.lc.cardspace.utils.JsonUtil;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 账号密码登录. The member comes back under data (member_id, phone, avatar, nickname, in_state); the
 * session token comes in the response header.
 */
@HttpInlet(Conn.INLET_MEMBER_LOGIN)
public class AppUsernameLoginPost extends BaseAsyPostForm<AppUsernameLoginBean> {

    public String phone;
    public String password;
    public String dev_type = "1";

    /**
     * The token of the last answer: the "token" header, or data.token when the header has none.
     * Transient, so it is read by the caller and never sent as a parameter.
     */
    public transient String token;

    public AppUsernameLoginPost(AsyCallBack<AppUsernameLoginBean> back) {
        super(back);
    }

    /**
     * Like the other login requests, the header token is only kept here; the login screen saves
     * it after the cart has been merged.
     */
    @Override
    public void parserHeaders(Headers headers) {
        token = headers.get("token");
    }

    @Override
    protected AppUsernameLoginBean parser(JSONObject t) throws Exception {
        super.parser(t);
        AppUsernameLoginBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(t.toString(), AppUsernameLoginBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean != null && bean.data != null && TextUtil.isNull(token)) {
            token = bean.data.token;
        }
        return bean;
    }
}
