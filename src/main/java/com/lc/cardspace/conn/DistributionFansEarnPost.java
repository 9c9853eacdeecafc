package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.ProfitConItem;
import com.lc.cardspace.recycler.item.ProfitOrderItem;
import com.lc.cardspace.recycler.item.ProfitTitleItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获利明细 of distributor distribution_id, one page at a time. type "2" and "1" are the two tabs of
 * the record screen; date is "" for all dates, "today", or a month "yyyy-MM".
 */
@HttpInlet(Conn.DISTRIBUTION_FANSEARNINGS_DETAILS)
public class DistributionFansEarnPost extends BaseAsyPostForm<DistributionFansEarnPost.Info> {

    public String distribution_id;
    public String type;
    public String date;
    public String come;
    public int page = 1;

    public DistributionFansEarnPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Flattens the answer into rows: on page 1 a ProfitOrderItem with the order count and money of
     * the whole query (order_all, money), then for each month group of data.data a
     * ProfitTitleItem (month, money) followed by a ProfitConItem per record of its list. Every row
     * carries the request's type. Always returns an Info; the rows stay empty unless code is 0.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject data = t.optJSONObject("data");
        if (info.code == 0 && data != null) {
            info.total = data.optInt("total");
            info.per_page = data.optInt("per_page");
            info.current_page = data.optInt("current_page");

            if (info.current_page <= 1) {
                ProfitOrderItem orderItem = new ProfitOrderItem();
                orderItem.type = type;
                orderItem.order_all = data.optString("order_all");
                orderItem.money = data.optString("money");
                info.list.add(orderItem);
            }

            JSONArray months = data.optJSONArray("data");
            if (months != null) {
                for (int i = 0; i < months.length(); i++) {
                    JSONObject month = months.optJSONObject(i);
                    ProfitTitleItem titleItem = new ProfitTitleItem();
                    titleItem.type = type;
                    titleItem.come = come;
                    titleItem.month = month.optString("month");
                    titleItem.money = month.optString("money");
                    info.list.add(titleItem);

                    JSONArray records = month.optJSONArray("list");
                    if (records == null) {
                        continue;
                    }
                    for (int j = 0; j < records.length(); j++) {
                        JSONObject record = records.optJSONObject(j);
                        ProfitConItem conItem = new ProfitConItem();
                        conItem.type = type;
                        conItem.distribution_id = record.optString("distribution_id");
                        conItem.nickname = record.optString("nickname");
                        conItem.avatar = record.optString("avatar");
                        conItem.goods_name = record.optString("goods_name");
                        conItem.file = record.optString("file");
                        conItem.price = record.optString("price");
                        conItem.money = record.optString("money");
                        conItem.underOrder_time = record.optString("underOrder_time");
                        info.list.add(conItem);
                    }
                }
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public int total;
        public int per_page;
        public int current_page;
        /**
         * ProfitOrderItem, ProfitTitleItem and ProfitConItem rows in display order.
         */
        public List<Item> list = new ArrayList<>();
    }
}
