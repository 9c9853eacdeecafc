package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 二维码结果读取：扫到的用户id (uid) 对应的头像、昵称、手机号，以及是否已是好友。
 */
@HttpInlet(Conn.EWM_Get_Result)
public class GetEwmInfoPost extends BaseAsyPost<GetEwmInfoList> {

    public String uid;

    public GetEwmInfoPost(AsyCallBack<GetEwmInfoList> back) {
        super(back);
    }

    /**
     * The whole answer is mapped into GetEwmInfoList. An answer without a result (no member behind
     * the code) and a mapping error both give null, so the call fails.
     */
    @Override
    protected GetEwmInfoList parser(JSONObject t) throws Exception {
        super.parser(t);
        GetEwmInfoList re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), GetEwmInfoList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (re != null && re.getResult() == null) {
            return null;
        }
        return re;
    }
}
