/*
 * Asks for one bargain by cut_activity_id and turns the answer into an Info. That Info holds the
 * goods, the original, floor, cut and current prices, the state, the remaining time and the helper
 * list. A non-zero code gives null, and a zero code without a result gives an Info that carries
 * only code and message.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 砍价详情: one bargain (cut_activity_id) with its goods, how much has been cut, its state and time
 * left, and the friends who helped.
 */
@HttpInlet(Conn.CUT_DETAILS)
public class CutDetailsPost extends BaseAsyPost<CutDetailsPost.Info> {

    /**
     * Sent with the request. It is also the fallback value when the answer's result has no
     * cut_activity_id.
     */
    public String cut_activity_id;

    public CutDetailsPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Returns null unless code is 0. count_down comes in seconds and is kept in milliseconds; the
     * helpers come as "help_list".
     */
    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        Info info = new Info();
        info.message = object.optString("message");
        info.code = object.optInt("code");
        if (info.code != 0) {
            return null;
        }
        JSONObject result = object.optJSONObject("result");
        // When this returns early, the price and goods fields stay null rather than "", and the
        // helper list stays empty.
        if (result == null) {
            return info;
        }
        // The two-argument optString returns the requested id when the key is absent.
        info.cut_activity_id = result.optString("cut_activity_id", cut_activity_id);
        info.goods_id = result.optString("goods_id");
        info.goods_name = result.optString("goods_name");
        info.file = result.optString("file");
        info.store_id = result.optString("store_id");
        info.products_id = result.optString("products_id");
        info.attr = result.optString("attr");
        info.goods_attr = result.optString("goods_attr");
        info.shop_price = result.optString("shop_price");
        info.cut_price = result.optString("cut_price");
        info.cut_money = result.optString("cut_money");
        info.price = result.optString("price");
        info.status = result.optString("status");
        info.order_id = result.optString("order_id");
        // Seconds are turned into milliseconds, so 3600 becomes 3600000. A missing count_down
        // gives 0.
        info.count_down = result.optLong("count_down") * 1000L;
        JSONArray helpers = result.optJSONArray("help_list");
        if (helpers != null) {
            for (int i = 0; i < helpers.length(); i++) {
                JSONObject o = helpers.optJSONObject(i);
                Helper helper = new Helper();
                helper.avatar = o.optString("avatar");
                helper.nickname = o.optString("nickname");
                helper.money = o.optString("money");
                helper.create_time = o.optString("create_time");
                // Helpers are kept in the order the array gives them.
                info.list.add(helper);
            }
        }
        return info;
    }

    /**
     * Filled only by parser. Fields that the result lacks hold "" from optString.
     */
    public static class Info {
        public int code;
        public String message;
        public String cut_activity_id;
        public String goods_id;
        public String goods_name;
        public String file;
        public String store_id;
        //库存表id
        public String products_id;
        //规格，如 "颜色:红色,"，和规格值 "红色"
        public String attr;
        public String goods_attr;
        //原价
        public String shop_price;
        //砍价底价
        public String cut_price;
        //已砍金额
        public String cut_money;
        //现价，立即购买的价格
        public String price;
        //砍价状态 0 砍价中 1 砍价成功 2 砍价失败
        public String status;
        //已下单时的订单id，未下单为空
        public String order_id;
        //剩余时间，毫秒
        public long count_down;
        //帮砍的好友
        public List<Helper> list = new ArrayList<>();
    }

    /**
     * 一位帮砍的好友：头像、昵称、砍掉的金额和时间
     */
    public static class Helper {
        public String avatar;
        public String nickname;
        public String money;
        public String create_time;
    }
}
