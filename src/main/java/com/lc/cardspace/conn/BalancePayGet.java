/*
 * Form-posts a balance payment to balance/exec with a trade number, pay password and pay type, and
 * maps the reply onto an Info bean.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("balance/exec")
public class BalancePayGet extends BaseAsyPostForm<Info> {

    public String out_trade_no = "";
    public String pay_password;
    public String case_pay_type = "1";

    public BalancePayGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        // The code field is not checked here, so an error reply is still passed to JsonUtil; null
        // comes back only if that call throws.
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
