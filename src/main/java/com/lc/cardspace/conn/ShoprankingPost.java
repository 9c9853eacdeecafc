/*
 * Fetches a page of the home store ranking for a goods_classify_id and maps the reply onto
 * RankingShopList.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.RankingShopList;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("home/store_ranking")
public class ShoprankingPost extends BaseAsyPost<RankingShopList> {
    /**
     * page is an int starting at 1, while the category id stays null until the caller sets it.
     */
    public int page = 1;
    public String goods_classify_id;

    public ShoprankingPost(AsyCallBack<RankingShopList> back) {
        super(back);
    }

    /**
     * A failed mapping is printed and yields null.
     */
    @Override
    protected RankingShopList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            RankingShopList rankingShopList = JsonUtil.parseJsonToBean(t.toString(), RankingShopList.class);
            return rankingShopList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
