/*
 * Parses the answer to one lottery draw into Info. parser always returns an Info carrying code and
 * message. On code 0 with a result it copies the prize id, type, title and order id. It also
 * builds an Address from the address object when that object has at least one key.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Address;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 抽奖：在活动 activity_id 中抽一次，返回抽中的奖品；商品奖品还带有中奖订单和用户的默认收货地址。
 */
@HttpInlet(Conn.LOTTERY_RESULT)
public class LotteryResultPost extends BaseAsyPostForm<LotteryResultPost.Info> {

    public String activity_id;

    public LotteryResultPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info. The prize fields are read from "result" on code 0; address is set
     * only for a non-empty "address" object and stays null otherwise.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0 && result != null) {
            info.prize_id = result.optString("prize_id");
            info.prize_type = result.optString("prize_type");
            info.prize_title = result.optString("prize_title");
            info.order_id = result.optString("order_id");
            JSONObject addressJson = result.optJSONObject("address");
            // An empty object counts as no address: {} leaves info.address null, the same as a
            // missing key, so a null check covers both cases.
            if (addressJson != null && addressJson.length() > 0) {
                Address address = new Address();
                address.member_address_id = addressJson.optString("member_address_id");
                address.name = addressJson.optString("name");
                address.phone = addressJson.optString("phone");
                address.province = addressJson.optString("province");
                address.city = addressJson.optString("city");
                address.area = addressJson.optString("area");
                address.street = addressJson.optString("street");
                address.address = addressJson.optString("address");
                // Assigned only after every field is copied, so a partly built Address is never
                // attached.
                info.address = address;
            }
        }
        return info;
    }

    /**
     * code and message are filled on every answer; when the draw failed, the prize fields stay
     * null and prize_type stays "".
     */
    public static class Info {
        public int code;
        public String message;
        public String prize_id;//抽中的奖品id
        public String prize_type = "";//奖品类型，优惠券弹窗确认时 "2" 关闭抽奖页，其他打开优惠券列表
        public String prize_title;//奖品名称
        public String order_id;//中奖订单id，领奖填地址时提交
        public Address address;//默认收货地址，没有时为null
    }
}
