/*
 * Submits a name, phone and content to "setting/enterprise_procurement". It keeps only message and
 * code from the reply, returning an Info for every code, including failures.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/enterprise_procurement")
public class ProcurementPost extends BaseAsyPost<ProcurementPost.Info> {
    public String name;         //姓名
    public String phone;        //联系人电话
    public String content;      //内容

    public ProcurementPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);


        Info info = new Info();
        info.message= t.optString("message");
        info.code= t.optInt("code");

        return info;
    }

    /**
     * An inner, non-static class; parser never sets total, per_page, current_page or last_page, so
     * they stay 0.
     */
    public class Info {
        public int code;                //状态码
        public String message;          //状态描述

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
    }
}
