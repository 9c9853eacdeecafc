/*
 * Requests store/goods_list for one store and category and binds the whole response onto
 * ShopAllGoodsList through JsonUtil. The caller sets store_id, classify_id and page; recommend
 * defaults to empty and parameter defaults to sales_volume.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/goods_list")
public class ShopAllGoodsListPost extends BaseAsyPost<ShopAllGoodsList> {

    public String store_id;
    public String classify_id;
    public String page;

    public String recommend = "";//热销推荐

    public String parameter = "sales_volume";
    public ShopAllGoodsListPost(AsyCallBack<ShopAllGoodsList> callback) {
        super(callback);
    }
    @Override
    protected ShopAllGoodsList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            String jsonStr = t.toString();
            ShopAllGoodsList goodsListInfo = JsonUtil.parseJsonToBean(jsonStr, ShopAllGoodsList.class);
           return goodsListInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned only when binding throws; the error is printed instead of being passed on.
        return null;
    }
}
