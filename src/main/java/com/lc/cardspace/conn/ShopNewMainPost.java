/*
 * Queries nearby stores using filter, sort, location and paging values, all held as strings, then
 * maps the full reply onto ShopMainList.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*附近商家  搜索列表*/
@HttpInlet("store/nearby_list")
public class ShopNewMainPost extends BaseAsyPost<ShopMainList> {
    /**
     * Every filter starts as an empty string rather than null, so a caller sets only the ones it
     * needs.
     */
    public String category = "";
    public String distance = "";
    public String is_city = "";
    public String is_shop = "";
    public String lat = "";
    public String lng = "";
    public String page = "";
    public String sales_volume = "";
    public String shop = "";


    public ShopNewMainPost(AsyCallBack<ShopMainList> back) {
        super(back);
    }

    /**
     * Mapping errors are printed and yield null.
     */
    @Override
    protected ShopMainList parser(JSONObject t) throws Exception {
        super.parser(t);
        try{
            ShopMainList des = JsonUtil.parseJsonToBean(t.toString(), ShopMainList.class);
            return des;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
