/*
 * Form-posts a balance payment to balance/exec_sunning and maps the reply onto an Info bean, after
 * the base parser has set TOAST and checked for an ended session.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("balance/exec_sunning")
public class BalanceExecSunningPost extends BaseAsyPostForm<Info> {

    /**
     * Defaults are an empty trade number and case_pay_type "1"; pay_password stays null until the
     * caller sets it.
     */
    public String out_trade_no = "";
    public String pay_password;
    public String case_pay_type = "1";

    public BalanceExecSunningPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
