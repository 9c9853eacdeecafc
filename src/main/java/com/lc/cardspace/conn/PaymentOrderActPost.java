/*
 * Carries a store payment with price, integral and coupon choices, and reads back the payment
 * order number from the reply.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/payment_order_act")
public class PaymentOrderActPost extends BaseAsyPost<PaymentOrderActPost.Info> {

    public String store_id;
    public String integral;
    public String coupon;
    public String price;
    public String coupon_id;

    public PaymentOrderActPost(AsyCallBack<PaymentOrderActPost.Info> back) {
        super(back);
    }

    @Override
    protected PaymentOrderActPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info=new Info();

        info.code=t.optInt("code");
        TOAST = info.message = t.optString("message");

        // On a nonzero code info is returned with code and message only, leaving
        // payment_order_number null.
        if (info.code!=0){
            return info;
        }

        info.payment_order_number=t.optString("payment_order_number");

        // On success only payment_order_number is read, taken from the top level of the reply.
        return info;
    }


    public class Info{
        public int  code;
        public String message;
        public String payment_order_number;
    }

}
