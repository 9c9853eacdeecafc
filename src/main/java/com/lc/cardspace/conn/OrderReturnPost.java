/*
 * Describes the confirmation of a return for an existing refund record and maps the reply into an
 * Info bean through JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/returnConfirmed")
public class OrderReturnPost extends BaseAsyPostForm<Info> {
    /**
     * Has no default, so it stays null unless the caller sets it, while every other field starts
     * as a string.
     */
    public String order_goods_refund_id;
    public String return_type = "1";//1:物流 ， 2：自提
    public String take_id = "";//自提点ID
    public String express_name = "";//物流公司名称
    public String express_value = "";
    public String express_number = "";//物流单号
    public String return_reason = "";
    public String phone = "";
    public String return_multiple_file = "";


    public OrderReturnPost( AsyCallBack<Info> back) {
        super(back);
    }



    /**
     * The base parser is called first and its return value ignored. The result comes only from
     * JsonUtil, and a mapping failure prints the trace and yields null.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {

        super.parser(t);

        try {

            return JsonUtil.parseJsonToBean(t.toString(),Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
