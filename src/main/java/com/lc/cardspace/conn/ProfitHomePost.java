/*
 * Reads the commission overview from "distribution_withdrawal/index" into Info. This covers the
 * commission total and the withdrawable amount, the notice lines, and the allowed types from
 * data.rule.type. A nonzero code returns null. When data is missing, an Info with only code and
 * message is returned.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("distribution_withdrawal/index")
public class ProfitHomePost extends BaseAsyPostForm<ProfitHomePost.Info> {
    /**
     * Defaults to "2"; parser never reads it.
     */
    public String distribution_id="2";

    public ProfitHomePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();
        // The message is stored both on the Info and in the inherited TOAST field.
        TOAST = info.message = t.optString("message");
        info.code=t.optInt("code");

        if (info.code==0){
            JSONObject dataJson = t.optJSONObject("data");
            if (dataJson!=null) {
                info.total_brokerage=dataJson.optString("total_brokerage");
                info.close_brokerage=dataJson.optString("close_brokerage");

                // Each notify_explain entry is added to list as a string, in order; if the array
                // is missing, list stays empty.
                JSONArray array = dataJson.optJSONArray("notify_explain");
                if (array!=null ){
                    for (int i = 0; i < array.length(); i++) {
                        info.list.add(array.optString(i));
                    }
                }

                // The "type" array is taken from the "rule" object inside data, and each entry
                // goes to types in response order.
                array = dataJson.optJSONObject("rule").optJSONArray("type");
                for (int i = 0; i < array.length(); i++) {
                    String type = array.optString(i);
                    info.types.add(type);
                }
            }



        } else {
            return null;
        }
        return info;
    }

    public class Info {
        public int code;                //状态码
        public String message;          //状态描述

        public String total_brokerage;          //佣金总计
        public String close_brokerage;          //可提现佣金
        /**
         * list holds the notify_explain lines and types holds the rule.type entries, both filled
         * only by parser.
         */
        public List<String> list = new ArrayList<>();
        public List<String> types = new ArrayList<>();
    }
}
