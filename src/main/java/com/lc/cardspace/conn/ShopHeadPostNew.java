/*
 * Requests store/head for store_id, with lat and lng as extra fields the caller sets, and binds
 * the full response onto ShopHeadList through JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/head")
public class ShopHeadPostNew extends BaseAsyPost<ShopHeadList> {
    public String store_id;
    public String lat;
    public String lng;

    public ShopHeadPostNew(AsyCallBack<ShopHeadList> callback) {
        super(callback);
    }
    @Override
    protected ShopHeadList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            String jsonStr = t.toString();
            ShopHeadList shopHeadList = JsonUtil.parseJsonToBean(jsonStr, ShopHeadList.class);
            return shopHeadList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a binding exception, which is printed; the result is then null.
        return null;

    }
}
