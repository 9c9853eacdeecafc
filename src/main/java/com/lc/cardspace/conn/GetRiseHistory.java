/*
 * Loads the invoice title history and maps the whole reply onto BillHistoryBean with Gson. It
 * skips the superclass parser, and a Gson exception leaves parser uncaught rather than becoming
 * null.
 */
package com.lc.cardspace.conn;

import com.google.gson.Gson;
import com.lc.cardspace.entity.BillHistoryBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("invoice_explain/getRiseHistory")
public class GetRiseHistory extends BaseAsyPost<BillHistoryBean> {

    public GetRiseHistory(AsyCallBack<BillHistoryBean> back) {
        super(back);
    }

    @Override
    protected BillHistoryBean parser(JSONObject t) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(t.toString(), BillHistoryBean.class);
    }
}
