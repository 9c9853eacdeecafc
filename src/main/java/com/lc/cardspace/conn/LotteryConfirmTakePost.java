package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 营销活动确认收货: the winner confirms the prize of order activity_order_id has arrived.
 */
@HttpInlet(Conn.LOTTERY_CONFIRM_TAKE)
public class LotteryConfirmTakePost extends BaseAsyPostForm<Info> {

    public String activity_order_id;

    public LotteryConfirmTakePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Every answer gives an Info with code and message.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        return info;
    }
}
