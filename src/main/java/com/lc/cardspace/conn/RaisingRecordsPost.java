/*
 * Reads the paged records of one integral-raise activity from "integral/activity_details" into
 * Info. Each entry of data.data becomes a GiftGivingItem with activity and record ids, grant id,
 * integral, nickname and creation time. A nonzero code returns null, and a missing data object
 * leaves the paging counts at 0 with an empty list.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GiftGivingItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("integral/activity_details")
public class RaisingRecordsPost extends BaseAsyPost<RaisingRecordsPost.Info> {
    /**
     * Starts at 1; parser never reads it.
     */
    public int page=1;
    /**
     * Set by the caller; parser never reads it.
     */
    public String integral_raise_activity_id;

    public RaisingRecordsPost(AsyCallBack<RaisingRecordsPost.Info> back) {
        super(back);
    }

    @Override
    protected RaisingRecordsPost.Info parser(JSONObject t) throws Exception {
        // Runs before any field is read from t.
        super.parser(t);

        RaisingRecordsPost.Info info = new RaisingRecordsPost.Info();
        info.message= t.optString("message");
        info.code= t.optInt("code");

        if (info.code==0){
            JSONObject dataJson = t.optJSONObject("data");

            if (dataJson!=null){
                // last_page is read along with the other counts, so the caller can check
                // current_page against it to see whether more pages remain.
                info.total = dataJson.optInt("total");
                info.per_page = dataJson.optInt("per_page");
                info.current_page = dataJson.optInt("current_page");
                info.last_page = dataJson.optInt("last_page");
                JSONArray array = dataJson.optJSONArray("data");
                // An empty array adds nothing, so list stays empty.
                if (array!=null && array.length()>0){
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        GiftGivingItem itemb = new GiftGivingItem();
                        // Only six fields are filled here; the other GiftGivingItem fields keep
                        // their defaults.
                        itemb.integral_raise_activity_id=jsonObject.optString("integral_raise_activity_id");
                        itemb.integral_raise_record_id=jsonObject.optString("integral_raise_record_id");
                        itemb.grant_id=jsonObject.optString("grant_id");
                        itemb.integral=jsonObject.optString("integral");
                        itemb.nickname=jsonObject.optString("nickname");
                        itemb.create_time=jsonObject.optString("create_time");
                        info.list.add(itemb);
                    }
                }
            }

        } else {
            return null;
        }
        return info;
    }

    /**
     * Inner, non-static class, filled only by parser above.
     */
    public class Info {
        public int code;                //状态码
        public String message;          //状态描述

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<GiftGivingItem> list = new ArrayList<>();
    }
}
