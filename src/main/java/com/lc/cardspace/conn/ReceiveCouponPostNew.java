/*
 * Uses the same "member_coupon/get" binding as ReceiveCouponPost, but extends BaseAsyPost and maps
 * the reply onto ReceiveCouponList. It carries no goods_classify_id. A mapping failure is printed
 * and gives null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_coupon/get")
public class ReceiveCouponPostNew extends BaseAsyPost<ReceiveCouponList> {
    public String store_id="";              //店铺ID
    /**
     * Starts as null, while store_id defaults to an empty string.
     */
    public String coupon_id;		        //优惠券ID

    public ReceiveCouponPostNew(AsyCallBack<ReceiveCouponList> back) {
        super(back);
    }

    @Override
    protected ReceiveCouponList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),ReceiveCouponList.class);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
