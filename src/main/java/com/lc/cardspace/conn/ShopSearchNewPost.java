/*
 * Sends the store/search_list query with keyword, category, distance, sort, location and page
 * values. It maps the full reply onto ShopSearchList instead of parsing it by hand as
 * ShopSearchListPost does.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*附近商家  搜索列表*/
@HttpInlet("store/search_list")
public class ShopSearchNewPost extends BaseAsyPost<ShopSearchList> {

    /**
     * All query fields start as null; none are preset.
     */
    public String page;
    public String sales_volume;
    public String shop;
    public String keyword;
    public String category;
    public String distance;
    public String lat;
    public String lng;


    public ShopSearchNewPost(AsyCallBack<ShopSearchList> back) {
        super(back);
    }

    /**
     * Mapping failures are printed and give null.
     */
    @Override
    protected ShopSearchList parser(JSONObject t) throws Exception {
        super.parser(t);
        try{
            ShopSearchList des = JsonUtil.parseJsonToBean(t.toString(), ShopSearchList.class);
            return des;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
