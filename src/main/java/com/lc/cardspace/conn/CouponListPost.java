/*
 * Builds the member coupon request from page and status, then turns the answer into a
 * CouponListInfo. The answer supplies the three tab counts, the paging figures and one Coupon per
 * entry of result.data, and each coupon is stamped with the status that was asked for.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.CouponListInfo;
import com.zcx.helper.adapter.CarItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会员优惠券列表 (我的优惠券), one state at a time: status "0" 未使用, "1" 使用记录, "2" 已过期. The
 * answer also counts the coupons of each state for the tabs.
 */
@HttpInlet(Conn.COUPON_LIST)
public class CouponListPost extends BaseAsyPost<CouponListInfo> {

    /**
     * The default asks for the first page.
     */
    public int page = 1;
    /**
     * This picks the tab to load and is also copied onto every parsed coupon.
     */
    public String status = "0";

    public CouponListPost(AsyCallBack<CouponListInfo> back) {
        super(back);
    }

    /**
     * Returns null unless code is 0. The counts come from "statistics", the page from "result".
     */
    @Override
    protected CouponListInfo parser(JSONObject object) throws Exception {
        super.parser(object);
        CouponListInfo info = new CouponListInfo();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        if (info.code != 0) {
            return null;
        }
        JSONObject statistics = object.optJSONObject("statistics");
        if (statistics != null) {
            // optString gives "" for an absent count, so a missing figure reaches the tabs as
            // empty text rather than null.
            info.unused = statistics.optString("unused");
            info.been_used = statistics.optString("been_used");
            info.have_expired = statistics.optString("have_expired");
        }
        JSONObject result = object.optJSONObject("result");
        if (result != null) {
            // optInt gives 0 for a missing key, so an empty result reads as total 0 and per_page
            // 0.
            info.total = result.optInt("total");
            info.per_page = result.optInt("per_page");
            info.current_page = result.optInt("current_page");
            JSONArray data = result.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    Coupon coupon = new Coupon();
                    coupon.member_coupon_id = o.optString("member_coupon_id");
                    coupon.title = o.optString("title");
                    coupon.actual_price = o.optString("actual_price");
                    coupon.full_subtraction_price = o.optString("full_subtraction_price");
                    coupon.end_time = o.optString("end_time");
                    // The status comes from this request, not from the entry, so a request with
                    // status "2" marks every row as expired.
                    coupon.status = status;
                    info.list.add(coupon);
                }
            }
        }
        return info;
    }

    /**
     * 一张会员优惠券
     */
    public static class Coupon extends CarItem {
        /**
         * optString turns a numeric id into text, so the field is a string either way.
         */
        public String member_coupon_id;
        //店铺名，空为平台通用
        public String title;
        //优惠金额
        public String actual_price;
        //满多少可用
        public String full_subtraction_price;
        //有效期至
        public String end_time;
        //所在的状态 "0" 未使用 "1" 已使用 "2" 已过期
        public String status;
    }
}
