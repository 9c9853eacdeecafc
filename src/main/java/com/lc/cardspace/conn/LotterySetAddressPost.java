package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 营销活动地址：为中奖订单 activity_order_id 设置收货地址 member_address_id，确认领奖。
 */
@HttpInlet(Conn.LOTTERY_SET_ADDRES)
public class LotterySetAddressPost extends BaseAsyPostForm<Info> {

    public String activity_order_id;
    public String member_address_id;

    public LotterySetAddressPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Every answer gives an Info with code and message, whatever the code.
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
