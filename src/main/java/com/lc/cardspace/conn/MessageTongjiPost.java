package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 消息统计：交易物流、系统通知、优惠活动三类消息各自的最新一条和未读数。
 */
@HttpInlet(Conn.MESSAGE_TYPE)
public class MessageTongjiPost extends BaseAsyPost<MessageTongjiList> {

    public MessageTongjiPost(AsyCallBack<MessageTongjiList> back) {
        super(back);
    }

    /**
     * The whole answer is mapped into MessageTongjiList. An answer missing the result or any of the
     * three type blocks, or a mapping error, gives null.
     */
    @Override
    protected MessageTongjiList parser(JSONObject t) throws Exception {
        super.parser(t);
        MessageTongjiList re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), MessageTongjiList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (re != null && (re.getResult() == null || re.getResult().getExpress_info() == null
                || re.getResult().getCommon_info() == null || re.getResult().getActivity_info() == null)) {
            return null;
        }
        return re;
    }
}
