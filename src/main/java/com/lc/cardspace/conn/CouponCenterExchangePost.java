/*
 * Request bound by @HttpInlet to COUPON_CENTER_EXCHANGE whose parser turns the JSON reply into
 * paging numbers plus a list of coupon rows. Each coupon is read into a CouponItem, then wrapped
 * as a CouponFiveItem when its exchange_num is positive or as a CouponSixItem otherwise, so one
 * list can hold two row types.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.CouponFiveItem;
import com.lc.cardspace.recycler.item.CouponItem;
import com.lc.cardspace.recycler.item.CouponSixItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券兑换
 */
@HttpInlet(Conn.COUPON_CENTER_EXCHANGE)
public class CouponCenterExchangePost extends BaseAsyPostForm<CouponCenterExchangePost.Info> {

    /**
     * Public and mutable, starting at 1 for the first page; the reply's current_page reports which
     * page came back.
     */
    public int page = 1;

    public CouponCenterExchangePost(AsyCallBack<CouponCenterExchangePost.Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        // The base parser runs first, but its return value is ignored; only the Info built here is
        // returned.
        super.parser(jsonObject);
        Info info = new Info();
        info.code = jsonObject.optInt("code");
        // Only code 0 produces an Info; any other code returns null, so the callback can receive
        // null.
        if (info.code == 0) {
            JSONObject object = jsonObject.optJSONObject("result");
            // With no result object the Info still comes back, with total, per_page and
            // current_page at 0 and an empty list.
            if (object!=null){
                info.total = object.optInt("total");
                info.per_page = object.optInt("per_page");
                info.current_page = object.optInt("current_page");
                JSONArray jsonArray = object.optJSONArray("data");
                if (jsonArray != null){
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject o = jsonArray.optJSONObject(i);
                        CouponItem couponItem = new CouponItem();
                        couponItem.coupon_id = o.optString("coupon_id");
                        couponItem.file = o.optString("file");
                        couponItem.title = o.optString("title");
                        couponItem.actual_price = o.optString("actual_price");
                        // price is filled from full_subtraction_price, not from a key named price.
                        couponItem.price = o.optString("full_subtraction_price");
                        couponItem.exchange_num = o.optInt("exchange_num");
                        couponItem.integral = o.optString("integral");
                        // exchange_num picks the row type: 3 gives a CouponFiveItem, while 0, the
                        // optInt default for a missing key, gives a CouponSixItem.
                        if (couponItem.exchange_num>0){
                            CouponFiveItem couponFiveItem = new CouponFiveItem();
                            couponFiveItem.couponItem = couponItem;
                            info.list.add(couponFiveItem);
                        }else {
                            CouponSixItem couponSixItem = new CouponSixItem();
                            couponSixItem.couponItem = couponItem;
                            info.list.add(couponSixItem);
                        }
                    }
                }
            }
            return info;
        } else {
            return null;
        }
    }

    public class Info {
        public int code;
        public String message;
        public int total;
        public int per_page;
        public int current_page;
        public List<Item> list = new ArrayList<>();
    }
}
