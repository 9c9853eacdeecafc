package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.Add_Friend)  //加好友
public class AddFriendPost extends BaseAsyPost<NullResult> {
    /**
     * uid is the member to add; nickname is the remark name, "" to keep the member's own.
     */
    public String uid;
    public String nickname;

    public AddFriendPost(AsyCallBack<NullResult> back) {
        super(back);
    }

    /**
     * The whole response is mapped into NullResult. A mapping error is printed and null is
     * returned.
     */
    @Override
    protected NullResult parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), NullResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
