/*
 * Parses the store/head response into a ShopTitleItem that describes one store's header: logo,
 * name, background image and several status strings, tagged with the store_id the request was made
 * for.
 */
package com.lc.cardspace.conn;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.recycler.item.ShopTitleItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/head")
public class ShopHeadPost extends BaseAsyPostForm<ShopTitleItem> {
    public String store_id;
    public ShopHeadPost(AsyCallBack<ShopTitleItem> callback) {
        super(callback);
    }

    @Override
    protected ShopTitleItem parser(JSONObject t) throws Exception {
        super.parser(t);
        int code = t.optInt("code");
        if (code == 0) {
            return pullData(t.optJSONObject("result"));
        } else {
            // On a non-zero code the server message is shown at once as a short toast, and null is
            // returned.
            ToastUtils.showShort(t.optString("message"));
            return null;
        }
    }

    /**
     * Returns null when the result object is missing, so a code 0 response can still give the
     * callback null.
     */
    private ShopTitleItem pullData(JSONObject json) {
        ShopTitleItem item = null;
        if(json != null) {
            item = new ShopTitleItem();
            item.store_id = this.store_id;
            item.logo = json.optString("logo");
            item.store_name = json.optString("store_name");
            item.collect = json.optString("collect");
            item.shop = json.optString("shop");
            item.back_image = json.optString("back_image");
            item.goods_style = json.optString("goods_style");
            item.state = json.optString("state");
            item.status = json.optString("status");
            item.type = json.optString("type");
        }

        return item;
    }


}
