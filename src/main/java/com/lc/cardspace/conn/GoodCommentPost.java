/*
 * Loads one page of reviews for a goods item, with optional filters, and builds a GoodCommentInfo
 * from it. parser reads the statistics counts into a tab item, which is kept only on page 1. It
 * then reads the paging totals and makes one GoodDeatilsComentItem per review. Each review's video
 * and its non-empty pictures go into that item's advertItem list, video first. A non-zero code
 * returns null.
 */
package com.lc.cardspace.conn;

import android.text.TextUtils;

import com.lc.cardspace.entity.GoodCommentInfo;
import com.lc.cardspace.recycler.item.AdvertItem;
import com.lc.cardspace.recycler.item.GoodDeatilsComentItem;
import com.lc.cardspace.recycler.item.GoodDeatilsComentTabItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("goods/evaluate_list")
public class GoodCommentPost extends BaseAsyPostForm<GoodCommentInfo> {

	public String goods_id;
	/**
	 * page starts at 1 and is read again in parser, so it must still hold the requested page when
	 * the reply is parsed.
	 */
	public int page = 1;
	/**
	 * The filters default to empty strings rather than null.
	 */
	public String newest = "";
	public String file = "";
	public String video = "";
	public String star_level = "";
	
	public GoodCommentPost(AsyCallBack<GoodCommentInfo> back) {
		super(back);
	}

	@Override
	protected GoodCommentInfo parser(JSONObject t) throws Exception {
		super.parser(t);
		GoodCommentInfo comment = new GoodCommentInfo();
		comment.code = t.optInt("code");
		if (comment.code == 0) {
			JSONObject object = t.optJSONObject("statistics");
			if (object != null) {
				GoodDeatilsComentTabItem tabItem = new GoodDeatilsComentTabItem();
				tabItem.position = 0;
				tabItem.all = object.optString("all");
				tabItem.good = object.optString("good");
				tabItem.medium = object.optString("medium");
				tabItem.negative = object.optString("negative");
				tabItem.file= object.optString("file");
				tabItem.video = object.optString("video");
				// On later pages the tab item is built but dropped, so tabItem stays unset and
				// callers keep the counts from page 1.
				if (page == 1) {
					comment.tabItem = tabItem;
				}
			}
			
			object = t.optJSONObject("result");
			if (object != null) {
				comment.total = object.optInt("total");
				comment.per_page = object.optInt("per_page");
				comment.current_page = object.optInt("current_page");
				
				JSONArray array = object.optJSONArray("data");
				if (array != null && array.length() > 0) {
					for (int j = 0; j < array.length(); j++) {
						// object is reused for each review, so the result object is no longer held
						// once this loop starts.
						object = array.optJSONObject(j);
						GoodDeatilsComentItem item = new GoodDeatilsComentItem();
						item.star = object.optString("star_num");
						item.content = object.optString("content");
						item.reply = object.optString("reply");
						item.is_anonymous = object.optString("is_anonymous");
						item.create_time = object.optString("create_time");
						item.attr = object.optString("attr");
						item.nickname = object.optString("nickname");
						item.thumb = object.optString("avatar");
						AdvertItem.PicItem pi = new AdvertItem().new PicItem();
						pi.position = 0;
						pi.videoUrl = object.optString("video");
						pi.video_snapshot = object.optString("video_snapshot");
						// The video entry is added first, and only when TextUtil.isNull rejects
						// videoUrl. A review with a video and two pictures therefore yields three
						// entries, video first.
						if (!TextUtil.isNull(pi.videoUrl)) {
							item.advertItem.list.add(pi);
						}
						JSONArray files = object.optJSONArray("multiple_file");
						if (files != null) {
							for (int i = 0; i < files.length(); i++) {
								AdvertItem.PicItem p = new AdvertItem().new PicItem();
								p.picUrl = files.optString(i);
								// Empty picture URLs are skipped, so blank entries in
								// multiple_file add nothing.
								if (!TextUtils.isEmpty(p.picUrl)) {
									item.advertItem.list.add(p);
								}
							}
						}

						
						comment.list.add(item);
					}
				}
			}
		}else {
			return null;
		}
		return comment;
	}
}
