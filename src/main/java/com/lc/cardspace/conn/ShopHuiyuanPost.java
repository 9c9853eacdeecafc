/*
 * Fetches the membership order list one page at a time. The page field goes with the request, and
 * parser maps the whole JSON reply onto ShopShangjiaList.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*会员*/
@HttpInlet("order/membership")
public class ShopHuiyuanPost extends BaseAsyPost<ShopShangjiaList>  {

    public String page;


    public ShopHuiyuanPost(AsyCallBack<ShopShangjiaList> back) {
        super(back);
    }

    /**
     * Any mapping failure is printed and becomes a null result instead of an exception.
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
