/*
 * Calls the same coupon list endpoint as CouponListPost but maps the whole answer onto CouponList
 * in one step, with counts and paging in its nested beans.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 会员优惠券列表, parsed into CouponList. status "0" unused, "1" used, "2" expired.
 */
@HttpInlet(Conn.COUPON_LIST)
public class CouponListPostNew extends BaseAsyPost<CouponList> {
    /**
     * This page is text here, unlike the int page in CouponListPost.
     */
    public String page = "1";
    public String status = "0";

    public CouponListPostNew(AsyCallBack<CouponList> back) {
        super(back);
    }

    @Override
    protected CouponList parser(JSONObject t) throws Exception {
        super.parser(t);
        // A parse failure gives null.
        try {
            return JsonUtil.parseJsonToBean(t.toString(), CouponList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
