/*
 * Loads a store's home data from store/index for store_id and binds the whole response onto
 * ShopHomeIndexList with JsonUtil. Unlike ShopHomeIndexPost, it has no page field.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/index")
public class ShopHomeIndexPostNew extends BaseAsyPost<ShopHomeIndexList> {
    public String store_id;
    public ShopHomeIndexPostNew(AsyCallBack<ShopHomeIndexList> callback) {
        super(callback);
    }
    @Override
    protected ShopHomeIndexList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            String jsonStr = t.toString();
            ShopHomeIndexList shopHomeIndexList = JsonUtil.parseJsonToBean(jsonStr, ShopHomeIndexList.class);
            return shopHomeIndexList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A binding exception is printed and leaves null as the result.
        return null;

    }
}
