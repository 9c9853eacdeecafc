/*
 * Fetches one page of group-buy goods and turns the answer into an Info holding the paging figures
 * and a list of GoodItem rows. parser reads the code first. It then reads the result block's
 * total, per_page and current_page. Last, it builds one GoodItem from each data entry, joining the
 * entry's own group fields with its nested goods object.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拼团商品列表, a page at a time (page starts at 1).
 */
@HttpInlet(Conn.GROUP_GOODS_LIST)
public class CollageGoodsListPost extends BaseAsyPost<CollageGoodsListPost.Info> {

    public int page = 1;

    public CollageGoodsListPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Returns null unless code is 0. Entries without a goods object are dropped, as in
     * BargainListGet.
     */
    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        Info info = new Info();
        info.code = object.optInt("code");
        info.message = object.optString("message");
        // A non-zero code gives null instead of an Info, so the callback must handle null, and the
        // server's message is not passed on.
        if (info.code != 0) {
            return null;
        }
        JSONObject resultObj = object.optJSONObject("result");
        // A missing result still returns an Info, with zero paging figures and an empty list.
        if (resultObj != null) {
            info.total = resultObj.optInt("total");
            info.per_page = resultObj.optInt("per_page");
            info.current_page = resultObj.optInt("current_page");
            JSONArray dataArr = resultObj.optJSONArray("data");
            if (dataArr != null) {
                for (int i = 0; i < dataArr.length(); i++) {
                    JSONObject data = dataArr.optJSONObject(i);
                    JSONObject goods = data.optJSONObject("goods");
                    if (goods == null) {
                        continue;
                    }
                    // The group figures come from the entry, while name, price and image come from
                    // goods. For example,
                    // {"goods_id":"7","group_price":"9.9","goods":{"goods_name":"A","shop_price":"19.9","file":"x.jpg"}}
                    // gives id 7, title A and shop_price 19.9.
                    GoodItem goodItem = new GoodItem();
                    goodItem.id = data.optString("goods_id");
                    goodItem.group_num = data.optString("group_num");
                    goodItem.group_price = data.optString("group_price");
                    goodItem.group_success_num = data.optString("group_success_num");
                    goodItem.title = goods.optString("goods_name");
                    goodItem.shop_price = goods.optString("shop_price");
                    goodItem.thumb_img = goods.optString("file");
                    info.list.add(goodItem);
                }
            }
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        public int total;
        public int per_page;
        public int current_page;
        //拼团商品：goods_id、图片、名称、单买价、拼团价、几人成团、已成团数
        public List<GoodItem> list = new ArrayList<>();
    }
}
