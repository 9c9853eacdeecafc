/*
 * Fetches the coupons available for a store and goods category and turns each result entry into a
 * GoodCouponItem.Coupon inside Info. parser sets TOAST from message first. It fills the list only
 * when code is 0 and result is an array; otherwise it returns null. An empty array still gives an
 * Info with an empty list.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.GoodCouponItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("goods/coupon_list")
public class GoodCouponPost extends BaseAsyPostForm<GoodCouponPost.Info> {

	public String store_id;
	public String goods_classify_id;
	
	public GoodCouponPost(AsyCallBack<Info> back) {
		super(back);
	}

	@Override
	protected Info parser(JSONObject t) throws Exception {
		super.parser(t);
		Info info = new Info();
		TOAST = info.message = t.optString("message");
		info.code = t.optInt("code");
		JSONArray array = t.optJSONArray("result");
		if (info.code == 0 && array != null) {
			for (int i = 0; i < array.length(); i++) {
				GoodCouponItem.Coupon coupon = new GoodCouponItem().new Coupon();
				JSONObject o = array.optJSONObject(i);
				coupon.member_state = o.optString("member_state");
				coupon.coupon_id = o.optString("coupon_id");
				coupon.actual_price = o.optString("actual_price");
				coupon.full_subtraction_price = o.optString("full_subtraction_price");
				coupon.start_time = o.optString("start_time");
				coupon.end_time = o.optString("end_time");
				coupon.exchange_num = o.optInt("exchange_num");
				// get_count is read from the member_coupon_count key, whose name differs from the
				// field's.
				coupon.get_count = o.optInt("member_coupon_count");
				coupon.limit_num = o.optInt("limit_num");
				// goods_classify_id is copied from this request's own field, not from the reply,
				// so each coupon keeps the category it was requested for.
				coupon.goods_classify_id = goods_classify_id;
				info.list.add(coupon);
			}
			return info;
		}
		return null;
	}
	
	public class Info{
		public List<GoodCouponItem.Coupon> list = new ArrayList<>();
		public int code;
		public String message;
	}
}
