/*
 * Parses the user's own reviews into a MyEvaluateInfo whose list holds one Evaluate per review.
 * For each entry of result.data it builds up to three parts: a time item with the date, text and
 * bought spec; a media item with the video first and then the picture URLs; and a GoodItem with
 * stars, product and price fields. An entry is kept only when it carries order_goods_my_evaluate.
 * Success needs code 0 and a result object; otherwise null is returned.
 */
package com.lc.cardspace.conn;

import android.text.TextUtils;

import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.MyEvaluateInfo;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.lc.cardspace.recycler.item.GoodDeatilsComentItem;
import com.lc.cardspace.recycler.item.MyEvalauateTimeItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

//我的评价列表
@HttpInlet( "evaluate/myEvaluateList")
public class MyEvaluateListPost extends BaseAsyPostForm<MyEvaluateInfo>{
	/**
	 * Page number, starting at 1.
	 */
	public int page=1;
	public String type;
	
	public MyEvaluateListPost(
			AsyCallBack<MyEvaluateInfo> callBack) {
		super(callBack);
	}
	@Override
	protected MyEvaluateInfo parser(JSONObject jsonRoot) throws Exception {
		super.parser(jsonRoot);
		MyEvaluateInfo info = new MyEvaluateInfo();

		// The message is stored both on info and in the inherited TOAST field, even when the call
		// fails.
		TOAST = info.message = jsonRoot.optString("message");
		info.code=jsonRoot.optInt("code");
		JSONObject result=jsonRoot.optJSONObject("result");
		if (info.code == 0&&result!=null) {
			info.total=result.optInt("total");
			info.per_page=result.optInt("per_page");
			info.current_page=result.optInt("current_page");

			JSONArray data=result.optJSONArray("data");
			// An empty or missing data array still returns info, with the paging values and an
			// empty list.
			if (data!=null&&data.length()>0) {
				for (int i = 0; i < data.length(); i++) {
					// This extra MyEvaluateInfo only serves to create the inner Evaluate instance
					// and is never added to the result.
					MyEvaluateInfo evaluate=new MyEvaluateInfo();
					MyEvaluateInfo. Evaluate evaluateChild = evaluate.new Evaluate();//订单评价页面的数据
					
					JSONObject jsonObject = data.optJSONObject(i);
					MyEvalauateTimeItem timeItem = new MyEvalauateTimeItem();
					timeItem.time=jsonObject.optString("format_create_time");
					timeItem.evaluate=jsonObject.optString("content");

					JSONObject order_goods_my_evaluate = jsonObject.optJSONObject("order_goods_my_evaluate");//获取评论的商品信息
					// Without order_goods_my_evaluate the time item is not attached, and the whole
					// entry is dropped further down.
					if (order_goods_my_evaluate!=null){
						timeItem.attr = order_goods_my_evaluate.optString("attr");//用户购买时选择的规格
						evaluateChild.myEvalauateTimeItem=timeItem;
					}

					//图片和视频作为同一个类型进行陈列
					GoodDeatilsComentItem goodDeatilsComentItem = new GoodDeatilsComentItem();
					AdvertItem advertItem = new AdvertItem();
					AdvertItem. PicItem picItem = advertItem.new PicItem();
					// The video item takes position 0 so it leads the media list; it is added only
					// when TextUtil.isNull does not report the video URL as null.
					picItem.position = 0;
					picItem.videoUrl = jsonObject.optString("video");//视频
					picItem.video_snapshot = jsonObject.optString("video_snapshot");//静态图片
					//有视频时视频排在最前面
					if (!TextUtil.isNull(picItem.videoUrl)){
						goodDeatilsComentItem.advertItem.list.add(picItem);
						evaluateChild.goodDeatilsComentItem=goodDeatilsComentItem;
					}
					JSONArray jsonEvaluatePics = jsonObject.optJSONArray( "multiple_file");
					if (jsonEvaluatePics != null && jsonEvaluatePics.length() > 0)//评论图片
					{
						AdvertItem.PicItem newPicItem;
						for (int j = 0; j < jsonEvaluatePics.length(); j++) {
							// Each picture gets a fresh PicItem, and empty URLs are skipped.
							newPicItem = new AdvertItem().new PicItem();
							newPicItem.picUrl = jsonEvaluatePics.optString( j );
							// Example: with a video set and multiple_file ["a","","b"], the media
							// list becomes video, a, b.
							if (!TextUtils.isEmpty( newPicItem.picUrl )) {
								goodDeatilsComentItem.advertItem.list.add(newPicItem);
							}
						}
						// The media item is attached when a video is present or multiple_file
						// has entries.
						evaluateChild.goodDeatilsComentItem=goodDeatilsComentItem;
					}


					GoodItem goodItem = new GoodItem();
					// optInt gives 0 stars when star_num is missing.
					goodItem.star=jsonObject.optInt("star_num");

					if (order_goods_my_evaluate!=null){
						// goods_id and the price fields come from the review entry itself, while
						// the image, name and spec come from the nested order_goods_my_evaluate.
						goodItem.id=jsonObject.optString( "goods_id" );
						goodItem.thumb_img=order_goods_my_evaluate.optString("file");
				        goodItem.title=order_goods_my_evaluate.optString("goods_name");
						goodItem.attr=order_goods_my_evaluate.optString("attr");

						//商品价格相关信息
						goodItem.shop_price=jsonObject.optString( "shop_price" );
						goodItem.pay_type=jsonObject.optString( "pay_type" );
						goodItem.integral=jsonObject.optString( "integral" );
						goodItem.min_integral=jsonObject.optString( "min_integral" );
						goodItem.max_integral=jsonObject.optString( "max_integral" );
						goodItem.max_price=jsonObject.optString( "max_price" );
						goodItem.ratio=jsonObject.optString( "ratio" );

						evaluateChild.goodItem=goodItem;
						// Only entries that passed the nested-object check reach the list, so it
						// can be shorter than data.
						info.list.add(evaluateChild);
					}
				}
			}
			return info;
		}
		return null;
	}
}
