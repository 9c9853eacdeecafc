/*
 * Requests the member's payment code and reads only the code, number and usable_money keys from
 * the top level of the reply.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/payment_code")
public class PaymentCodePost extends BaseAsyPost<PaymentCodePost.Info> {

    public PaymentCodePost(AsyCallBack<PaymentCodePost.Info> back) {
        super(back);
    }

    @Override
    protected PaymentCodePost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info=new Info();

        info.code=t.optInt("code");

        // A nonzero code returns null, so on failure the caller gets neither message nor values.
        if (info.code!=0){
            return null;
        }

        // Both values are trimmed; a missing key gives an empty string from optString.
        info.number=t.optString("number").trim();
        info.usable_money=t.optString("usable_money").trim();

        return info;
    }


    public class Info{
        public int  code;
        public String message;
        public String number;
        public String usable_money;

    }

}
