package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 好友列表：one page of the member's friends, starting at page 1.
 */
@HttpInlet(Conn.Friend_List)
public class FriendListPost extends BaseAsyPost<FriendList> {

    public int page = 1;

    public FriendListPost(AsyCallBack<FriendList> back) {
        super(back);
    }

    /**
     * The whole response is mapped into FriendList. A mapping error is printed and null is
     * returned.
     */
    @Override
    protected FriendList parser(JSONObject t) throws Exception {
        super.parser(t);
        FriendList re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), FriendList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }
}
