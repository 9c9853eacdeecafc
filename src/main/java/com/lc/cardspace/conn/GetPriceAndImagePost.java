/*
 * Fetches the price, stock, image and points rules for one chosen attribute combination of a goods
 * item and packs them into Info. parser sets TOAST to the reply's message. It fills Info only when
 * code is 0 and a result object is present; any other reply yields null, so on failure the
 * callback gets no Info at all. Points values arrive as decimals and are cut to their whole part.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilFormat;

import org.json.JSONObject;

@HttpInlet("goods/attr_find")
public class GetPriceAndImagePost extends BaseAsyPostForm<GetPriceAndImagePost.Info> {
	public String goods_id;
	//购物车：4
	public String type;
	//参数：Red,g 
	public String goods_attr;
	
	public GetPriceAndImagePost(AsyCallBack<Info> back) {
		super(back);
	}

	@Override
	protected Info parser(JSONObject t) throws Exception {
		super.parser(t);
		Info info = new Info();
		// TOAST and info.message get the same text before the code is checked, so TOAST holds it
		// even when null is returned.
		TOAST = info.message = t.optString("message");
		info.code = t.optInt("code");
		JSONObject obj = t.optJSONObject("result");
		if (info.code == 0 && obj != null) {
			// shopPrice is parsed to a float with Float.valueOf, while the other prices stay as
			// strings.
			info.shopPrice = Float.valueOf(obj.optString("attr_shop_price"));
			info.groupPrice = obj.optString("attr_group_price");
			info.cutPrice = obj.optString("attr_cut_price");
			info.limitPrice = obj.optString("attr_time_limit_price");
			info.goodsNumber = obj.optInt("attr_goods_number");
			info.attrFile = obj.optString("attr_file");
			info.image = obj.optString("attr_file_img");
			info.products_id = obj.optString("products_id");
			info.is_vip = obj.optString("is_vip");
			info.ratio = obj.optString("ratio");
			info.pay_type = obj.optString("pay_type");
			// An empty max_price is treated as "0" before it is parsed and formatted, so ""
			// becomes the formatted form of 0.
			info.max_price = UtilFormat.getInstance().formatPrice(Float.valueOf(obj.optString("max_price").isEmpty() ? "0" :obj.optString("max_price")));
			// Each points value drops everything after the decimal point rather than rounding,
			// e.g. "4.00" and "4.99" both become "4"; a value without a point is kept as is.
			info.attr_integral = obj.optString("attr_integral").contains(".") ? obj.optString("attr_integral").split("\\.")[0] : obj.optString("attr_integral"); //购买赠送的积分 :4.00
			info.attr_min_integral = obj.optString("attr_min_integral").contains(".") ? obj.optString("attr_min_integral").split("\\.")[0] : obj.optString("attr_min_integral"); //购买所需最小的积分 :4.00
			info.attr_max_integral = obj.optString("attr_max_integral").contains(".") ? obj.optString("attr_max_integral").split("\\.")[0] : obj.optString("attr_max_integral"); //购买所需最大的积分 :4.00
			// discount is read from the top-level reply, not from the result object.
			info.discount = t.optInt("discount");
			return info;
		}
		return null;
	}

	public class Info{
		public float shopPrice;
		public String groupPrice;
		public String cutPrice;
		public String limitPrice;
		public int goodsNumber;
		public String attrFile;
		public String image;
		public String products_id;
		public String message;
		public int code;
		public String is_vip; //是否为会员 1 是 2.否
		public String ratio; //积分换算比例
		public String pay_type; //支付方式 1 积分加人民币 2积分加人民币最低支付 3 全积分支付 4 全人民币支付
		public String max_price; //商品属性价格 + 会员抵现
		public int discount; //折扣积分比例
		public String attr_integral; //购买赠送的积分
		public String attr_min_integral; //购买所需最小的积分
		public String attr_max_integral; //购买所需最大的积分
	}
}
