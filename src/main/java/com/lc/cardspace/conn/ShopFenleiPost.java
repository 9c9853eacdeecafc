/*
 * Loads the store/platform_classify categories for parent_id and binds the entire response,
 * serialized back to a string, onto ShopTitleList with JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/platform_classify")
public class ShopFenleiPost extends BaseAsyPost<ShopTitleList> {

    public String parent_id;
    public ShopFenleiPost(AsyCallBack<ShopTitleList> callback) {
        super(callback);
    }

    @Override
    protected ShopTitleList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            String jsonStr = t.toString();
            ShopTitleList shopTitleList = JsonUtil.parseJsonToBean(jsonStr, ShopTitleList.class);
            return shopTitleList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when binding throws: the stack trace is printed and the caller receives null.
        return null;

    }
}
