package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.CashConItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提现记录 of distributor distribution_id, newest first, one page at a time from page 1.
 */
@HttpInlet(Conn.DISTRIBUTION_RECORD)
public class DistributionRecordPost extends BaseAsyPostForm<DistributionRecordPost.Info> {

    public String distribution_id;
    public int page = 1;

    public DistributionRecordPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * On code 0, "data" holds the paging counts and its own "data" array the records: price,
     * order_number, create_time, type ("0" to the balance, else WeChat) and status ("0" in
     * progress, "1" done, else failed) of each withdrawal. A non-zero code gives null, with the
     * message in TOAST.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code != 0) {
            return null;
        }
        JSONObject data = t.optJSONObject("data");
        if (data != null) {
            info.total = data.optInt("total");
            info.per_page = data.optInt("per_page");
            info.current_page = data.optInt("current_page");
            JSONArray array = data.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    CashConItem item = new CashConItem();
                    item.money = object.optString("price");
                    item.order = object.optString("order_number");
                    item.time = object.optString("create_time");
                    item.type = object.optString("type");
                    item.state = object.optString("status");
                    info.list.add(item);
                }
            }
        }
        return info;
    }

    public class Info {
        public int code;                //状态码
        public String message;          //状态描述

        public int total;
        public int per_page;
        public int current_page;
        public List<CashConItem> list = new ArrayList<>();
    }
}
