package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 邀请好友参与积分众筹：userid 为好友的用户id，status 为邀请状态。
 */
@HttpInlet(Conn.Find_Zhongchou)
public class FindZhouchouPost extends BaseAsyPost<FindZhouchouList> {

    public String userid;
    public String status;

    public FindZhouchouPost(AsyCallBack<FindZhouchouList> back) {
        super(back);
    }

    /**
     * The whole answer is mapped into FindZhouchouList whatever the code; the server message is
     * already in TOAST. A mapping error is printed and null is returned.
     */
    @Override
    protected FindZhouchouList parser(JSONObject t) throws Exception {
        super.parser(t);
        FindZhouchouList re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), FindZhouchouList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }
}
