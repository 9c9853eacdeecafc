/*
 * Holds the form values for the order/confirm request in its public fields. On a zero code, parser
 * copies the "result" object's order number, totals, id, pay-password flag and group-activity id
 * into an Info. Unlike the confirm-order parsers it never returns null: on a non-zero code the
 * Info carries only code and message. fieldKey replaces a field's key with the decimal text of the
 * given sign number and logs the value.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("order/confirm")                    //确认订单
public class ConfirmOrderPost extends BaseAsyPostForm<ConfirmOrderPost.Info> {

    /**
     * The member id is read from preferences when the request object is built, not when it is
     * sent.
     */
    public String member_id = BaseApplication.BasePreferences.readUid();
    public String member_address_id = "";
    public String pay_channel = "";
    public String pay_type;
    public String order_type = "";
    public String cut_activity_id = "";
    public String group_activity_id = "";
    /**
     * Points to spend default to "0", while integral and price default to empty.
     */
    public String used_integral = "0";
    public String member_packet_id = "";
    public String member_platform_coupon_id = "";
    public String invoice_attr = "1";
    public String id_set = "";
    /**
     * Starts as an empty array; callers fill per-store entries before sending.
     */
    public JSONArray store_set = new JSONArray();
    public String origin_type = "1";
    public String integral = "";

    public String price = "";


    public ConfirmOrderPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    /**
     * Callers must check info.code, since a failed response still returns an Info whose order
     * fields stay null.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");

        if (info.code == 0) {
            JSONObject jsonObject1 = t.optJSONObject("result");
            if (jsonObject1 != null) {
                info.order_number = jsonObject1.optString("order_number");
                info.total_price = jsonObject1.optString("total_price");
                info.order_id = jsonObject1.optString("order_id");
                info.total_integral = jsonObject1.optString("total_integral");
                info.has_pay_password = jsonObject1.optString("has_pay_password");
                info.group_activity_attach_id = jsonObject1.optString("group_activity_attach_id");
            }


        }

        return info;
    }

    /**
     * The value is only logged; the key is just the sign number, e.g. sign 3 gives "3".
     */
    @Override
    protected String fieldKey(String value, int sign) {
        Log.e("fieldKey: ", value);
        return "" + sign;
    }

    /**
     * Inner non-static class, so an instance needs an enclosing ConfirmOrderPost, as parser has.
     */
    public class Info {
        public int code;
        public String message;
        public String order_number;
        public String total_price;
        public String order_id;
        public String total_integral;
        public String has_pay_password;
        public String group_activity_attach_id;
    }

}
