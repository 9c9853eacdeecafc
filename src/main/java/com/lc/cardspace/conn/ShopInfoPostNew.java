/*
 * Calls the same store/info endpoint as ShopInfoPost, keyed by store_id, but maps the whole JSON
 * reply onto ShopInfoList in one step.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*店铺详情*/
@HttpInlet("store/info")
public class ShopInfoPostNew extends BaseAsyPost<ShopInfoList> {

    public String store_id;


    public ShopInfoPostNew(AsyCallBack<ShopInfoList> back) {
        super(back);
    }

    /**
     * Returns null after printing the stack trace when the reply cannot be mapped.
     */
    @Override
    protected ShopInfoList parser(JSONObject t) throws Exception {
        super.parser(t);
        try{
            ShopInfoList des = JsonUtil.parseJsonToBean(t.toString(), ShopInfoList.class);
            return des;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
