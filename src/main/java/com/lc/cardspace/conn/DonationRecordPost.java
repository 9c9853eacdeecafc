/*
 * Asks the server for one page of point-transfer records and turns its JSON answer into an Info.
 * The request carries only the page number. The parser always reads code and message first. Only
 * on code 0 does it fill the paging counts and build one GiftGivingItem per record, keeping the
 * server's order.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GiftGivingItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积分赠送（转赠）记录，按页读取，从第 1 页开始。
 */
@HttpInlet(Conn.DONATION_RECORD_POST)
public class DonationRecordPost extends BaseAsyPost<DonationRecordPost.Info> {

    /**
     * The page number sent with the request. Compare it with last_page from the answer to tell
     * whether another page is left.
     */
    public int page = 1;

    public DonationRecordPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info. On code 0, "data" holds the paging counts and its own "data" array
     * the records; a missing block leaves zero counts and an empty list.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        // A non-zero code skips all parsing, so the Info carries only code and message for the
        // caller to show.
        if (info.code == 0) {
            JSONObject dataJson = t.optJSONObject("data");
            if (dataJson != null) {
                info.total = dataJson.optInt("total");
                info.per_page = dataJson.optInt("per_page");
                info.current_page = dataJson.optInt("current_page");
                info.last_page = dataJson.optInt("last_page");
                JSONArray array = dataJson.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        GiftGivingItem item = new GiftGivingItem();
                        item.member_id = jsonObject.optString("member_id");
                        item.receive_id = jsonObject.optString("receive_id");
                        item.grant_id = jsonObject.optString("grant_id");
                        // The points stay the string as sent, so no number parsing can fail here.
                        item.integral = jsonObject.optString("integral");
                        item.nickname = jsonObject.optString("nickname");
                        item.create_time = jsonObject.optString("create_time");
                        info.list.add(item);
                    }
                }
            }
        }
        return info;
    }

    /**
     * Static, so it can be built without a DonationRecordPost instance.
     */
    public static class Info {
        public int code;                //状态码
        public String message;          //状态描述

        public int total;
        public int per_page;
        public int current_page;
        /**
         * Zero when the answer has no data block. A caller paging on this value should treat zero
         * as no further page.
         */
        public int last_page;
        public List<GiftGivingItem> list = new ArrayList<>();
    }
}
