/*
 * Loads member and store details for a store_id and copies them from the member_info and
 * store_info objects into a flat Info. On a nonzero code the Info still comes back, carrying the
 * code and message but no details, so the caller tells failure from success by code.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/get_payment_info")
public class PaymentInfoPost extends BaseAsyPost<PaymentInfoPost.Info> {

    public String store_id;

    public PaymentInfoPost(AsyCallBack<PaymentInfoPost.Info> back) {
        super(back);
    }

    @Override
    protected PaymentInfoPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info=new Info();

        info.code=t.optInt("code");
        // message goes both to info and to the inherited TOAST field before the code is checked.
        TOAST = info.message = t.optString("message");

        if (info.code!=0){
            return info;
        }

        // member_info and store_info must be present when code is 0. optJSONObject returns null
        // for a missing key, and the chained optString would then throw.
        info.avatar=t.optJSONObject("member_info").optString("avatar");
        info.username=t.optJSONObject("member_info").optString("username");
        info.nickname=t.optJSONObject("member_info").optString("nickname");
        info.pay_points=t.optJSONObject("member_info").optString("pay_points");
        info.usable_money=t.optJSONObject("member_info").optString("usable_money");
        info.store_id=t.optJSONObject("store_info").optString("store_id");
        info.store_name=t.optJSONObject("store_info").optString("store_name");
        // integral_rmb is read as an int from the top level, and is 0 when absent.
        info.integral_rmb=t.optInt("integral_rmb");

        return info;
    }


    public class Info{
        public String desc;
        public int  code;
        public String message;
        public String store_id;
        public String store_name;
        public String usable_money;
        public int integral_rmb;
        public String area;
        public String birthday;
        public String sex;
        public String username;
        public String avatar;
        public String nickname;
        public String pay_points;
        public String card_id;

    }

}
