/*
 * Fetches balance records by form post and maps the reply onto an IntegralDetailBean through
 * JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.IntegralDetailBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("recharge/balance_record")
public class BalanceRecordPost extends BaseAsyPostForm<IntegralDetailBean> {

    /**
     * Defaults are an empty type, month "1" and page 1; this class neither checks nor changes
     * them.
     */
    public String type = "";
    public String month = "1";
    public int page = 1;

    public BalanceRecordPost(AsyCallBack<IntegralDetailBean> back) {
        super(back);
    }

    @Override
    protected IntegralDetailBean parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), IntegralDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
