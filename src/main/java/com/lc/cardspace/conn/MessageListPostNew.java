package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 信息列表：type 0 系统通知，1 交易通知，2 优惠通知；按页读取。
 */
@HttpInlet(Conn.MESSAGE_LIST)
public class MessageListPostNew extends BaseAsyPost<MessageListNew> {

    public String type;
    public String page = "1";

    public MessageListPostNew(AsyCallBack<MessageListNew> back) {
        super(back);
    }

    /**
     * The whole answer is mapped into MessageListNew. An answer without a result page, or a
     * mapping error, gives null.
     */
    @Override
    protected MessageListNew parser(JSONObject t) throws Exception {
        super.parser(t);
        MessageListNew re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), MessageListNew.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (re != null && re.getResult() == null) {
            return null;
        }
        return re;
    }
}
