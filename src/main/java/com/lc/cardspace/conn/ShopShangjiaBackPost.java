/*
 * Lists merchant refund orders for a given page. It maps the whole reply onto ShopShangjiaList,
 * the same result type used by the merchant and membership order lists.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*商家退款*/
@HttpInlet("order/refund")
public class ShopShangjiaBackPost extends BaseAsyPost<ShopShangjiaList>  {

    public String page;


    public ShopShangjiaBackPost(AsyCallBack<ShopShangjiaList> back) {
        super(back);
    }

    /**
     * A reply that cannot be mapped yields null after its stack trace is printed.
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
