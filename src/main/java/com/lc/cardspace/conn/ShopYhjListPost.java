/*
 * Requests a store's coupons for the given store_id, mid and price values and maps the reply onto
 * ShopYhjList.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*商家详情优惠卷*/
@HttpInlet("store/storecoupon")
public class ShopYhjListPost extends BaseAsyPost<ShopYhjList>   {

    public String store_id;
    public String mid;
    public String price;


    public ShopYhjListPost(AsyCallBack<ShopYhjList> back) {
        super(back);
    }

    /**
     * Mapping exceptions are printed and become a null result for the callback.
     */
    @Override
    protected ShopYhjList parser(JSONObject t) throws Exception {
        super.parser(t);
        try{
            ShopYhjList des = JsonUtil.parseJsonToBean(t.toString(), ShopYhjList.class);
            return des;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
