/*
 * Parses the paged list of collected articles from a JSON reply into a CollectArticleListInfo. The
 * message is copied first; then, only when code is 0, the paging numbers are read from result and
 * each entry of result.data becomes a ContentItem appended to info.list. Any other code yields
 * null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.CollectArticleListInfo;
import com.lc.cardspace.recycler.item.ContentItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

//我的-我的收藏-文章列表
@HttpInlet("home/article_list")
public class MyCollectArticleListGet extends BaseAsyPost<CollectArticleListInfo>{
    /**
     * Page number, starting at 1; nothing in this class changes it.
     */
    public int page =1;
    public MyCollectArticleListGet(AsyCallBack<CollectArticleListInfo>callBack) {
        super(callBack);
    }

    @Override
    protected CollectArticleListInfo parser(JSONObject jsonRoot) throws Exception
    {
        super.parser( jsonRoot);
        CollectArticleListInfo info = new CollectArticleListInfo();
        info.message = jsonRoot.optString( "message");
        // Success means code 0. A missing result or data still returns info, with zero paging
        // values and an empty list.
        if(jsonRoot.optInt( "code") == 0)
        {
            JSONObject jsonObject = jsonRoot.optJSONObject( "result");
            if(jsonObject !=null){
                info.total = jsonObject.optInt( "total");
                info.current_page = jsonObject.optInt( "current_page");
                info.per_page = jsonObject.optInt( "per_page");
                JSONArray jsonArray = jsonObject.optJSONArray( "data");
                if(jsonArray !=null){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ContentItem contentItem = new ContentItem(null);
                        // jsonObject is reassigned to each entry, which works because all of
                        // result's own fields were read before the loop.
                        jsonObject = jsonArray.optJSONObject( i);
                        // optString gives an empty string for a missing key, so these item fields
                        // are never null.
                        contentItem.collect_article_id =jsonObject.optString( "collect_article_id");
                        contentItem.article_id =jsonObject.optString( "article_id");
                        contentItem.file =jsonObject.optString( "file");
                        contentItem.title =jsonObject.optString( "title");
                        contentItem.collect =jsonObject.optString( "collect");
                        contentItem.date_time =jsonObject.optString( "date_time");
                        contentItem.is_invalid =jsonObject.optString( "is_invalid");
                        info.list.add( contentItem);
                    }
                }
            }
            return info;
        }
        return null;
    }
}
