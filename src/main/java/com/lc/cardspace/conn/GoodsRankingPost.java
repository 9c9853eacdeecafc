/*
 * Requests one page of the goods ranking and turns the answer into a RankingGoodListInfo with
 * paging counts and one GoodItem per entry, holding id, name, picture, price and sales. page is
 * the only request field set here and it starts at 1.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.RankingGoodListInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品排行榜, one page at a time.
 */
@HttpInlet(Conn.HOME_GOOD_RANKING)
public class GoodsRankingPost extends BaseAsyPost<RankingGoodListInfo> {
    /**
     * Paging starts at 1.
     */
    public int page = 1;

    public GoodsRankingPost(AsyCallBack<RankingGoodListInfo> back) {
        super(back);
    }

    /**
     * Code 0 gives the page (an empty list when result or data is missing); any other code gives
     * null, so the request counts as failed.
     */
    @Override
    protected RankingGoodListInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        RankingGoodListInfo info = new RankingGoodListInfo();
        // Code and message are read first because the decision to return null rests on code.
        info.code = t.optInt("code");
        info.message = t.optString("message");
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        if (result != null) {
            // These counts stay at their initial values when result is missing.
            info.current_page = result.optInt("current_page");
            info.per_page = result.optInt("per_page");
            info.total = result.optInt("total");
            JSONArray data = result.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.optJSONObject(i);
                    // Only five GoodItem fields are filled here; the rest are left as GoodItem
                    // sets them.
                    GoodItem good = new GoodItem();
                    good.id = object.optString("goods_id");
                    good.title = object.optString("goods_name");
                    good.thumb_img = object.optString("file");
                    good.shop_price = object.optString("shop_price");
                    good.sales_volume = object.optString("sales_volume");
                    // list keeps the order of data, so the first entry of the answer is first in
                    // the list.
                    info.list.add(good);
                }
            }
        }
        return info;
    }
}
