/*
 * Turns a logistics answer into a courier item, a status item, a numeric status and a row list for
 * the tracking screen. parser reads the top-level result, and trace turns each tracking entry into
 * a row. trace splits the entry's timestamp into a day part and a time part and marks the first
 * entry. express_number also serves as the fallback number when the answer has none.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.LogisticsDetailInfo;
import com.lc.cardspace.recycler.item.CourierItem;
import com.lc.cardspace.recycler.item.LogisticsMiddleItem;
import com.lc.cardspace.recycler.item.LogisticsStatusItem;
import com.lc.cardspace.recycler.item.LogisticsTopItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 物流详情：快递公司、单号、当前状态、收货地址和物流轨迹（LogisticsDetailsActivity）。
 */
@HttpInlet(Conn.EXPRESS_DETAILS)
public class LogisticsDetailsPost extends BaseAsyPostForm<LogisticsDetailInfo> {

    /**
     * The order is named by one of these two; the one left null is not sent.
     */
    public String order_attach_id;
    public String integral_order_id;
    //快递公司编码
    public String express_value = "";
    //快递单号
    public String express_number = "";

    public LogisticsDetailsPost(AsyCallBack<LogisticsDetailInfo> back) {
        super(back);
    }

    /**
     * Gives null for a non-zero code. The list holds the address row (when there is one) and then
     * one row per trace entry, newest first as the server sends them; the newest has stats "1".
     */
    @Override
    protected LogisticsDetailInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        LogisticsDetailInfo info = new LogisticsDetailInfo();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            // A code-0 answer without result gives an info with no items, whereas a failed code
            // gives null.
            return info;
        }
        CourierItem courierItem = new CourierItem();
        courierItem.express_name = result.optString("express_name");
        // When the key is absent, the two-argument optString returns express_number, the value set
        // on this request.
        courierItem.express_number = result.optString("express_number", express_number);
        info.courierItem = courierItem;

        LogisticsStatusItem statusItem = new LogisticsStatusItem();
        statusItem.state = result.optString("state");
        info.logisticsStatusItem = statusItem;
        info.status = result.optInt("status");

        // The address row is added first so that the trace rows follow it. Without an address, the
        // list starts with the newest trace.
        if (!TextUtil.isNull(result.optString("address"))) {
            LogisticsTopItem topItem = new LogisticsTopItem();
            topItem.address = result.optString("address");
            info.list.add(topItem);
        }
        JSONArray data = result.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.optJSONObject(i);
                // Skipped entries still count in i, so only the entry at index 0 can be marked
                // newest.
                if (object == null) {
                    continue;
                }
                info.list.add(trace(object.optString("ftime"), object.optString("context"), i == 0));
            }
        }
        return info;
    }

    /**
     * One trace row: "2019-03-05 14:20:11" gives day "03-05" and time "14:20".
     */
    static LogisticsMiddleItem trace(String ftime, String context, boolean newest) {
        LogisticsMiddleItem item = new LogisticsMiddleItem();
        item.stats = newest ? "1" : "0";
        item.status1 = context;
        // The string is trimmed and then split on single spaces. An empty ftime gives one empty
        // part, so day and time both end up "".
        String[] parts = ftime == null ? new String[0] : ftime.trim().split(" ");
        // The first part is cut to characters 5 through 9 only when it has at least ten
        // characters, and a shorter first part is kept whole. In the same way, a time part shorter
        // than five characters is kept as it is.
        item.day = parts.length > 0 && parts[0].length() >= 10 ? parts[0].substring(5, 10) : (parts.length > 0 ? parts[0] : "");
        item.time = parts.length > 1 && parts[1].length() >= 5 ? parts[1].substring(0, 5) : (parts.length > 1 ? parts[1] : "");
        return item;
    }
}
