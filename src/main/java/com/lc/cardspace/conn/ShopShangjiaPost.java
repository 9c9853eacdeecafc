/*
 * Fetches the merchant order list one page at a time and maps the whole JSON reply onto
 * ShopShangjiaList.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*商家列表*/
@HttpInlet("order/merchant")
public class ShopShangjiaPost extends BaseAsyPost<ShopShangjiaList>  {

    public String page;


    public ShopShangjiaPost(AsyCallBack<ShopShangjiaList> back) {
        super(back);
    }

    /**
     * Exceptions from JsonUtil are caught and printed, and null is returned.
     */
    @Override
    protected ShopShangjiaList parser(JSONObject t) throws Exception {
        super.parser(t);
        try{
            ShopShangjiaList des = JsonUtil.parseJsonToBean(t.toString(), ShopShangjiaList.class);
            return des;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
