/*
 * Searches stores by keyword and filters, then builds a BrankListBean by hand from the paged
 * reply. Each entry of result.data becomes a ShopListItem holding its store fields and a nested
 * list of shop_goods beans. A nonzero code yields null. Code 0 with no result object yields a bean
 * that holds only the code.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.BrankListBean;
import com.lc.cardspace.entity.ShopListItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/search_list")
public class ShopSearchListPost extends BaseAsyPostForm<BrankListBean> {

    /**
     * lat and lng are read from saved preferences when the request object is built. A location
     * saved later is not picked up unless the caller overwrites these fields.
     */
    public String lat= BaseApplication.BasePreferences.readLat();          // :纬度
    public String lng = BaseApplication.BasePreferences.readLng();         // :经度
    public String sales_volume = "";        // :销量切换：desc销量高到低 ; asc：销量低到高
    public String shop = "";                // :综合排序 desc：切换销量高到低 ;  asc：切换销量低到高
    public String is_shop ="";              // :是否且店铺 1:是
    public String is_city ="";              // :是否是同城 1:是
    public String keyword ="";             // :关键词
    public String distance ="";             // :公里
    /**
     * Paging starts at 1 and is held as an int, unlike the string fields.
     */
    public int page = 1;                 // :页面数


    public ShopSearchListPost(AsyCallBack<BrankListBean> back) {
        super(back);

    }

    @Override
    protected BrankListBean parser(JSONObject t) throws Exception {
        super.parser(t);
        BrankListBean bankListBean = new BrankListBean();
        // The message goes into the inherited TOAST field whatever the code is.
        TOAST = t.optString("message");

        bankListBean.code = t.optInt("code");
        if (bankListBean.code == 0) {
            JSONObject result = t.optJSONObject("result");
            if (result == null)
                return bankListBean;
            // A missing total, per_page or current_page reads as 0.
            bankListBean.result.total=result.optInt("total");
            bankListBean.result.per_page=result.optInt("per_page");
            bankListBean.result.current_page=result.optInt("current_page");

            JSONArray data=result.optJSONArray("data");
            // An absent data array leaves the list empty rather than failing.
            if(data!=null){
                for (int i = 0; i < data.length(); i++) {
                    JSONObject shopItem=data.optJSONObject(i);
                    ShopListItem shopListItem=new ShopListItem();

                    shopListItem.store_id=shopItem.optString("store_id");
                    shopListItem.logo=shopItem.optString("logo");
                    shopListItem.store_name=shopItem.optString("store_name");
                    shopListItem.address=shopItem.optString("address");
                    shopListItem.collect=shopItem.optString("collect");
                    shopListItem.distance=shopItem.optString("distance");
                    // Missing coordinates become NaN through optDouble.
                    shopListItem.lat=shopItem.optDouble("lat");
                    shopListItem.lng=shopItem.optDouble("lng");
                    shopListItem.type=shopItem.optString("type");

                    JSONArray shop_goods=shopItem.optJSONArray("shop_goods");
                    // Stores without shop_goods get no goods added.
                    if (shop_goods!=null){
                        for (int j = 0; j < shop_goods.length(); j++) {
                            JSONObject shopGoodsitem=shop_goods.optJSONObject(j);
                            // ShopGoodsBean is an inner class, so a new ShopListItem serves only
                            // as its outer instance. The bean itself is added to shopListItem, not
                            // to that temporary object.
                            ShopListItem.ShopGoodsBean shopGoodsBean= new ShopListItem().new ShopGoodsBean();
                            shopGoodsBean.file=shopGoodsitem.optString("file");
                            shopGoodsBean.shop_price=shopGoodsitem.optString("shop_price");
                            shopGoodsBean.goods_id=shopGoodsitem.optString("goods_id");
                            shopListItem.shop_goods.add(shopGoodsBean);
                        }
                    }

                    // Entries keep the order the server sent them in.
                    bankListBean.result.data.add(shopListItem);
                }
            }
            return bankListBean;
        }

        return null;
    }
}
