/*
 * Reads a store's hot categories from store/hot_classify_list into an Info whose list holds one
 * MultipleView per category, with its numeric id and its title. A non-zero code returns null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.MultipleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/hot_classify_list")
public class ShopHotClassfyPost extends BaseAsyPostForm<ShopHotClassfyPost.Info> {
    public String store_id;

    public ShopHotClassfyPost(AsyCallBack<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();

        int code = t.optInt("code");
        if (code == 0) {
            final JSONArray result = t.optJSONArray("result");
            if (result != null) {
                for (int i = 0; i < result.length(); i++) {
                    final JSONObject json = result.optJSONObject(i);
                    MultipleView item = new MultipleView();
                    // The id is read as an int, so a missing or non-numeric
                    // store_goods_classify_id becomes 0.
                    item.id = json.optInt("store_goods_classify_id");
                    item.name = json.optString("title");
                    info.list.add(item);
                }
            }
            return info;
        } else {
            return null;
        }
    }

    /**
     * Result holder: this parser adds to list and leaves code and message at their defaults.
     */
    public class Info {
        public int code;
        public String message;

        public List<MultipleView> list = new ArrayList<>();
    }


}
