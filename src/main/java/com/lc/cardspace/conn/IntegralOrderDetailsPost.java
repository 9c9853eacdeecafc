/*
 * Turns one points-order answer into three display items, all read from the same flat result
 * object. Every field is read with opt getters, so missing keys become "" or 0 instead of failing.
 * Only a non-zero code or an absent result stops the parse.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.IntegralOrderDetailsInfo;
import com.lc.cardspace.recycler.item.OrderExpressItem;
import com.lc.cardspace.recycler.item.OrderTitleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 积分订单详情 of integral_order_id: state, delivery and address (orderTitleItem), the exchanged good
 * (goodItem) and the order number and time (orderExpressItem).
 */
@HttpInlet(Conn.INTEGRAL_ORDER_DETAILS)
public class IntegralOrderDetailsPost extends BaseAsyPost<IntegralOrderDetailsInfo> {

    public String integral_order_id;//积分订单ID

    public IntegralOrderDetailsPost(AsyCallBack<IntegralOrderDetailsInfo> back) {
        super(back);
    }

    /**
     * A non-zero code or a missing result gives null; otherwise all three items are set.
     */
    @Override
    protected IntegralOrderDetailsInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        IntegralOrderDetailsInfo info = new IntegralOrderDetailsInfo();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        // result is read before the code check so that a single condition covers both failures.
        JSONObject result = t.optJSONObject("result");
        if (info.code != 0 || result == null) {
            return null;
        }
        OrderTitleItem title = new OrderTitleItem();
        title.status = result.optString("status");//0 待发货 1 待收货 2 已完成
        title.express_name = result.optString("express_name");
        title.express_number = result.optString("express_number");
        title.express_value = result.optString("express_value");
        // The same key is read as a number here and as text for orderExpressItem below. optInt
        // gives 0 when the value can't be read as a number.
        title.create_time = result.optInt("create_time");//秒
        title.name = result.optString("name");
        title.phone = result.optString("phone");
        title.province = result.optString("province");
        title.city = result.optString("city");
        title.area = result.optString("area");
        title.street = result.optString("street");
        title.address = result.optString("address");
        info.orderTitleItem = title;

        GoodItem good = new GoodItem();
        // The exchanged good is carried in the generic GoodItem fields: integral_id becomes id,
        // integral_name becomes title and file becomes the thumbnail.
        good.id = result.optString("integral_id");
        good.title = result.optString("integral_name");
        good.thumb_img = result.optString("file");
        good.integral = result.optString("integral");
        good.price = result.optString("price");
        good.number = result.optString("number");
        good.attr = result.optString("attr");
        info.goodItem = good;

        OrderExpressItem express = new OrderExpressItem();
        express.orderNumber = result.optString("order_number");
        express.orderTime = result.optString("create_time");
        // This is result's own message, separate from the top-level message stored in
        // info.message.
        express.message = result.optString("message");
        info.orderExpressItem = express;
        return info;
    }
}
