/*
 * Parses a page of points-exchange goods into an Info holding code, message, paging counters and a
 * BaseArrayList of GoodItem. Each item is stamped with this request's type field and gets the
 * points ratio from the top-level response. The Info is returned for every code, but items and
 * paging values are filled only for code 0 with a result object.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.recycler.BaseArrayList;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积分兑换商品列表
 */
@HttpInlet("integral/goods")
public class IntegralGoodListPost extends BaseAsyPostForm<IntegralGoodListPost.Info> {

    /**
     * type defaults to "0" and is copied into every parsed item; page starts at 1, and
     * integral_classify_id stays null unless set.
     */
    public String type = "0";
    public String integral_classify_id;
    public int page = 1;

    public IntegralGoodListPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected IntegralGoodListPost.Info parser(JSONObject obj) throws Exception {
        super.parser(obj);
        Info info = new Info();
        TOAST = info.message = obj.optString("message");
        info.code = obj.optInt("code");

        if (info.code == 0) {
            JSONObject jsonObject = obj.optJSONObject("result");

            if (jsonObject != null) {
                // Paging counters are read as ints, so any missing one becomes 0.
                info.total = jsonObject.optInt("total");
                info.per_page = jsonObject.optInt("per_page");
                info.current_page = jsonObject.optInt("current_page");

                JSONArray array = jsonObject.optJSONArray("data");
                GoodItem goodItem;
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject productObj = array.optJSONObject(i);
                        goodItem = new GoodItem();
                        goodItem.type = type;
                        goodItem.id = productObj.optString("integral_id");
                        goodItem.thumb_img = productObj.optString("file");
                        goodItem.title = productObj.optString("integral_name");
                        goodItem.integral = productObj.optString("integral");
                        goodItem.price = productObj.optString("price");
                        // integral_ratio is read from the top-level response rather than from the
                        // item, so every item on the page gets the same ratio.
                        goodItem.integral_ratio = Float.valueOf(obj.optString("integral_ratio"));
                        // The second argument is true only for the last element of the page, for
                        // example only at i = 4 in a page of 5 items.
                        info.arrayList.add(goodItem, i == array.length() - 1);
                    }
                }
            }
        }
        // Returned whatever the code; a non-zero code gives an Info with only message and code,
        // and an empty list.
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public int total;
        public int per_page;
        public int current_page;
        public BaseArrayList arrayList = new BaseArrayList();
    }
}
