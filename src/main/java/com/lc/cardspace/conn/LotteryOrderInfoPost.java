/*
 * Loads one prize order and flattens it into Info for the order-detail screen. parser returns null
 * for any non-zero code, so the server message is not passed on when the request fails. On code 0
 * it copies the order, prize and express fields, and merges the address block into name, phone and
 * one address string.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 营销活动订单详情: one prize order (中奖订单) with its prize, delivery address and express.
 */
@HttpInlet(Conn.LOTTERY_ORDER_INFO)
public class LotteryOrderInfoPost extends BaseAsyPostForm<LotteryOrderInfoPost.Info> {

    public String activity_order_id;

    public LotteryOrderInfoPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Returns null unless code is 0. The address fields stay empty while no address is set.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        // Failure returns before result is read, unlike the other lottery requests here, which
        // still return an Info.
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        if (result != null) {
            info.order_id = result.optString("order_id");
            info.order_number = result.optString("order_number");
            info.status = result.optString("status");
            info.create_time = result.optString("create_time");
            info.prize_title = result.optString("prize_title");
            info.file = result.optString("file");
            info.attr = result.optString("attr");
            // A missing number defaults to "1", so a quantity is always present.
            info.number = result.optString("number", "1");
            info.express_number = result.optString("express_number");
            info.express_value = result.optString("express_value");
            info.express_name = result.optString("express_name");
            JSONObject address = result.optJSONObject("address");
            if (address != null) {
                info.name = address.optString("name");
                info.phone = address.optString("phone");
                // Parts are joined with no separator: parts P, C, A, S and X give "PCASX", and a
                // missing part adds an empty string.
                info.address = address.optString("province") + address.optString("city")
                        + address.optString("area") + address.optString("street") + address.optString("address");
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public String order_id;
        public String order_number;
        //"0" 待领奖（未填地址） "1" 待发货 "2" 已发货 "3" 已收货
        public String status = "";
        public String create_time;
        public String prize_title;
        public String file;
        public String attr;
        public String number;
        //快递单号、快递公司编码和名称
        public String express_number;
        public String express_value;
        public String express_name;
        //收货人、电话和完整地址
        public String name = "";
        public String phone = "";
        public String address = "";
    }
}
