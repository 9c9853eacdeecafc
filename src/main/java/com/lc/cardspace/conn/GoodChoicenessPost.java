/*
 * Builds the recommended-goods sections from goods/choiceness_list. parser turns the popularity
 * and preference arrays of result into at most two RecommendItem sections, in that order. Each
 * section has a fixed title and one GoodItem per entry. A non-zero code returns null, while code 0
 * with no result or with empty arrays returns an empty list.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.recycler.item.RecommendItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("goods/choiceness_list")
public class GoodChoicenessPost extends BaseAsyPost<List<RecommendItem>> {

	public GoodChoicenessPost(AsyCallBack<List<RecommendItem>> back) {
		super(back);
	}

	@Override
	protected List<RecommendItem> parser(JSONObject t) throws Exception {
		super.parser(t);
		List<RecommendItem> list = new ArrayList<>();
		// TOAST is set from message before the code check, so it holds the text even when null is
		// returned.
		TOAST = t.optString("message");
		int code = t.optInt("code");
		if (code == 0) {
			JSONObject obj = t.optJSONObject("result");
			if (obj != null) {
				
				// A section is added only if its array has entries, so the list holds zero, one or
				// two items. For example, an empty popularity array and three preference entries
				// give one 特惠推荐 section of three goods.
				JSONArray array = obj.optJSONArray("popularity");
				if (array != null && array.length() > 0) {
					RecommendItem item = new RecommendItem();
					item.title = "人气推荐";
					item.content = "大家都在买";
					for (int i = 0; i < array.length(); i++) {
						JSONObject ob = array.optJSONObject(i);
						GoodItem good = new GoodItem();
						good.title = ob.optString("goods_name");
						good.shop_price = ob.optString("shop_price");
						good.id = ob.optString("goods_id");
						good.thumb_img = ob.optString("file");
						item.list.add(good);
					}
					list.add(item);
				}
				
				// The array variable is reused for the second section; both loops map the same
				// keys, with file used as the thumbnail.
				array = obj.optJSONArray("preference");
				if (array != null && array.length() > 0) {
					RecommendItem item = new RecommendItem();
					item.title = "特惠推荐";
					item.content = "超大折扣优惠";
					for (int i = 0; i < array.length(); i++) {
						JSONObject ob = array.optJSONObject(i);
						GoodItem good = new GoodItem();
						good.title = ob.optString("goods_name");
						good.shop_price = ob.optString("shop_price");
						good.id = ob.optString("goods_id");
						good.thumb_img = ob.optString("file");
						item.list.add(good);
					}
					list.add(item);
				}
			}
		}else {
			return null;
		}
		return list;
	}
}
