/*
 * Builds a store's two-level category list from store/classify_list. On code 0 the list starts
 * with a made-up entry, then holds one ShopStyleItem per category, each with its sub-categories as
 * ShopStyleSmallItem children. The message goes into TOAST for every response. A non-zero code
 * gives an Info with an empty list, not null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.ShopStyleItem;
import com.lc.cardspace.recycler.item.ShopStyleSmallItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/classify_list")
@HttpFinish(true)
public class ShopClassfyGoodPost extends BaseAsyPost<ShopClassfyGoodPost.Info> {
    public String store_id;

    public ShopClassfyGoodPost(AsyCallBack<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();

        info.message = t.optString("message");
        TOAST=info.message;
        info.code = t.optInt("code");
        if (info.code == 0) {
            final ShopStyleItem item = new ShopStyleItem();
            // The leading entry has classify_id "0" and the title 全部商品 (all goods), and it starts
            // as the chosen entry.
            item.classify_id = "0";
            item.title = "全部商品";
            item.isChoose = true;
            info.list.add(item);
            final JSONArray result = t.optJSONArray("result");
            if (result != null && result.length() > 0) {
                for (int i = 0; i < result.length(); i++) {
                    final JSONObject json = result.optJSONObject(i);
                    // Each category entry is expected to carry a subset array, because the loop
                    // below reads its length without a null check.
                    final JSONArray subset = json.optJSONArray("subset");
                    final ShopStyleItem shopStyleItem = new ShopStyleItem();
                    shopStyleItem.classify_id = json.optString("store_goods_classify_id");
                    shopStyleItem.title = json.optString("title");
                    for (int j=0;j<subset.length();j++){
                        final JSONObject subsetJson = subset.optJSONObject(j);
                        final ShopStyleSmallItem smallItem = new ShopStyleSmallItem();
                        smallItem.classify_id = subsetJson.optString("store_goods_classify_id");
                        smallItem.title = subsetJson.optString("title");
                        smallItem.parent_id = subsetJson.optString("parent_id");
                        // Within each category only the first sub-category starts as chosen; an
                        // empty subset leaves the category with no children.
                        if (j == 0 ) {
                            smallItem.isChoose = true;
                        } else {
                            smallItem.isChoose = false;
                        }
                        shopStyleItem.list.add(smallItem);
                    }
                    info.list.add(shopStyleItem);
                }
            }



        }
        return info;
    }

    public class Info {
        public String message;
        public int code;

        public List<ShopStyleItem> list = new ArrayList<>();

    }
}
