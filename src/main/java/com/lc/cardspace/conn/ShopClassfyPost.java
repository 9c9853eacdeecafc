/*
 * Flattens the store/classify_list response into one mixed item list for a recycler view. On code
 * 0 the list begins with a ShopAllGoodItem. Each category then follows, either as a single item
 * when it has no sub-categories, or as a header item followed by rows of up to two children. Every
 * item gets the request's store_id, and each child points back to its header through titleItem.
 * The message goes into TOAST, and a non-zero code returns an Info with an empty list.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.ShopClassfyInfo;
import com.lc.cardspace.recycler.item.ShopAllGoodItem;
import com.lc.cardspace.recycler.item.ShopClassfyOneItem;
import com.lc.cardspace.recycler.item.ShopClassfySingleItem;
import com.lc.cardspace.recycler.item.ShopClassfyTwoItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/classify_list")
@HttpFinish(true)
public class ShopClassfyPost extends BaseAsyPost<ShopClassfyInfo> {

    public String store_id;
    public ShopClassfyPost(AsyCallBack<ShopClassfyInfo> callback) {
        super(callback);
    }

    @Override
    protected ShopClassfyInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        ShopClassfyInfo info = new ShopClassfyInfo();
        info.message = t.optString("message");
        TOAST=info.message;
        info.code = t.optInt("code");
        if (info.code == 0) {
            final ShopAllGoodItem goodItem = new ShopAllGoodItem();
            goodItem.store_id = this.store_id;
            info.list.add(goodItem);
            final JSONArray result = t.optJSONArray("result");
            if (result != null && result.length() > 0) {
                for (int i = 0; i < result.length(); i++) {
                    final JSONObject json = result.optJSONObject(i);
                    final JSONArray subset = json.optJSONArray("subset");
                    // subset is read without a null check, so each entry must include the array,
                    // even when it is empty; an empty array selects the single-item form.
                    if (subset.length() == 0){
                        final ShopClassfySingleItem singleItem = new ShopClassfySingleItem();
                        singleItem.store_id = this.store_id;
                        singleItem.classify_id = json.optString("store_goods_classify_id");
                        singleItem.title = json.optString("title");
                        info.list.add(singleItem);
                    } else {
                        final ShopClassfyOneItem oneItem = new ShopClassfyOneItem();
                        oneItem.classify_id = json.optString("store_goods_classify_id");
                        oneItem.store_id = this.store_id;
                        oneItem.title = json.optString("title");
                        info.list.add(oneItem);
                        // The row of children being filled. A fresh row is made for each category,
                        // so a row never mixes children of two headers.
                        ShopClassfyTwoItem shopClassfyTwoItem = new ShopClassfyTwoItem();
                        for (int j=0;j<subset.length();j++){
                            final JSONObject subsetJson = subset.optJSONObject(j);
                            ShopClassfyTwoItem.Child twoItem = new ShopClassfyTwoItem.Child();
                            twoItem.store_id = this.store_id;
                            twoItem.titleItem = oneItem;
                            twoItem.id = subsetJson.optString("store_goods_classify_id");
                            twoItem.title = subsetJson.optString("title");

                            // A full row is stored and a new one starts with the current child, so
                            // three children c1, c2 and c3 end up as rows [c1,c2] and [c3].
                            if (shopClassfyTwoItem.list.size() == 2) {
                                info.list.add(shopClassfyTwoItem);
                                shopClassfyTwoItem = new ShopClassfyTwoItem();
                                shopClassfyTwoItem.list.add(twoItem);
                            } else {
                                shopClassfyTwoItem.list.add(twoItem);
                            }
                            // The last child stores the row being filled, which is the only row
                            // not yet added.
                            if (j == subset.length()-1){
                                info.list.add(shopClassfyTwoItem);
                            }
                        }
                    }
                }
            }



        }
        return info;

    }
}
