/*
 * Turns the my/getstorelist response into a ShopLianMingList by serializing the whole JSON object
 * back to a string and passing it to JsonUtil.parseJsonToBean. The caller sets the public fields
 * lng and lat.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/getstorelist")
public class ShangJiaCardPost extends BaseAsyPost<ShopLianMingList> {
    public String lng;
    public String lat;
    public ShangJiaCardPost(AsyCallBack<ShopLianMingList> callback) {
        super(callback);
    }
    @Override
    protected ShopLianMingList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            String jsonStr = t.toString();
            ShopLianMingList goodsListInfo = JsonUtil.parseJsonToBean(jsonStr, ShopLianMingList.class);
            return goodsListInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached only when binding throws: the stack trace is printed and the
        // callback gets null instead of an exception.
        return null;
    }
}
