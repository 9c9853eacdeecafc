/*
 * Requests goods/take_list with store, area, city, keyword and coordinate fields. parser returns
 * an Info that holds the reply's code and message.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.SelfLiftingItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("goods/take_list")
public class GoodDetailSelfStorePost extends BaseAsyPost<GoodDetailSelfStorePost.Info> {

	public String store_id;
	public String area;
	public String city;
	public String keyword;
	public String lng;
	public String lat;

	public GoodDetailSelfStorePost(AsyCallBack<Info> back) {
		super(back);
	}

	@Override
	protected Info parser(JSONObject t) throws Exception {
		super.parser(t);
		Info info = new Info();
		// Info is returned whatever the code is, so callers must check code themselves.
		info.message = t.optString("message");
		info.code = t.optInt("code");
		return info;
	}
	
	public class Info{
		public int code;
		public String message;
		public List<SelfLiftingItem> list = new ArrayList<>();
	}
}
