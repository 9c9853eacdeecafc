/*
 * Fetches the store/classify_list data for store_id and binds the whole response onto
 * ShopClassFyList with JsonUtil, without walking the JSON by hand.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/classify_list")
public class ShopClassfyPostNew extends BaseAsyPost<ShopClassFyList> {

    public String store_id;
    public ShopClassfyPostNew(AsyCallBack<ShopClassFyList> callback) {
        super(callback);
    }

    @Override
    protected ShopClassFyList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            String jsonStr = t.toString();
            ShopClassFyList classFyList = JsonUtil.parseJsonToBean(jsonStr, ShopClassFyList.class);
            return classFyList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A binding exception is printed and turned into a null result.
        return null;

    }
}
