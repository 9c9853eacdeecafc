/*
 * Parses the integral-raise page from "integral/raise_integral" into Info. It reads the
 * multiplier, status, member integral and link from the top level of the response. It also reads
 * the current activity from activityData, paged records from record_data, and interval names from
 * the time array. A nonzero code returns null. Each section is read independently, so a missing
 * section leaves only its own fields empty.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.BindPhoneBean;
import com.lc.cardspace.entity.GiftGivingItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("integral/raise_integral")
public class RaiseIntegralPost extends BaseAsyPost {
    /**
     * Starts at 1; parser never reads it.
     */
    public int page=1;

    public RaiseIntegralPost(AsyCallBack back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();
        info.message= t.optString("message");
        info.code= t.optInt("code");

        if (info.code==0){
            // These four values sit at the top level of the response, not inside activityData or
            // record_data.
            info.number=t.optString("number");
            info.status=t.optString("status");
            info.integral=t.optString("integral");
            info.url=t.optString("url");
            JSONObject activityJson = t.optJSONObject("activityData");
            JSONObject dataJson = t.optJSONObject("record_data");

            // An empty activityData object is treated like a missing one, leaving the four
            // activity fields null.
            if (activityJson!=null && activityJson.length()>0){
                info.integral_raise_activity_id=activityJson.optString("integral_raise_activity_id");
                // The activity's own "integral" goes to activity_integral, kept apart from the
                // member integral read above.
                info.activity_integral=activityJson.optString("integral");
                info.end_time=activityJson.optString("end_time");
                info.save_time=activityJson.optString("save_time");
            }

            // Paging counts come from record_data; if it is missing they stay 0 and list stays
            // empty.
            if (dataJson!=null){
                info.total = dataJson.optInt("total");
                info.per_page = dataJson.optInt("per_page");
                info.current_page = dataJson.optInt("current_page");
                info.last_page = dataJson.optInt("last_page");
                JSONArray array = dataJson.optJSONArray("data");
                if (array!=null && array.length()>0){
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        GiftGivingItem itemb = new GiftGivingItem();
                        // Each record copies its ids, hash, granted integral, three timestamps and
                        // nickname as strings.
                        itemb.integral_raise_record_id=jsonObject.optString("integral_raise_record_id");
                        itemb.receive_id=jsonObject.optString("receive_id");
                        itemb.hash=jsonObject.optString("hash");
                        itemb.grant_id=jsonObject.optString("grant_id");
                        itemb.grant_integral=jsonObject.optString("grant_integral");
                        itemb.create_time=jsonObject.optString("create_time");
                        itemb.update_time=jsonObject.optString("update_time");
                        itemb.delete_time=jsonObject.optString("delete_time");
                        itemb.nickname= jsonObject.optString("nickname");
                        info.list.add(itemb);
                    }
                }
            }

            // Only interval_name is read from each entry of the time array; each one is wrapped in
            // its own BindPhoneBean.
            JSONArray array = t.optJSONArray("time");
            if (array!=null && array.length()>0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    BindPhoneBean itemb = new BindPhoneBean();
                    itemb.interval_name=jsonObject.optString("interval_name");
                    info.lists.add(itemb);
                }
            }


        } else {
            return null;
        }
        return info;
    }

    /**
     * Inner, non-static class. list holds the raise records from record_data, and lists holds the
     * interval names from the time array.
     */
    public class Info {
        public int code;                //状态码
        public String message;          //状态描述
        public String number;          //倍数
        public String status;          //状态 1正在进行，0活动结束
        public String integral;        //当前会员积分
        public String url;        //跳转链接

        public String integral_raise_activity_id;
        public String activity_integral;
        public String end_time;
        public String save_time;        //当前时间

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<GiftGivingItem> list = new ArrayList<>();
        public List<BindPhoneBean> lists = new ArrayList<>();
    }
}
