/*
 * Fetches one page of the member's collected goods and builds one CollectGoodItem per entry. Each
 * item carries what its row needs: the price, the purchase modes (vip, points, group, bargain,
 * limited time) and validity. It also carries the good's attribute groups, which are used to pick
 * a spec. parser checks the code, then reads result's paging figures, then data. A missing result
 * or data returns early with an Info that has code 0 and an empty list.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.recycler.item.CollectGoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收藏商品列表, one page of CollectGoodItem rows. Every text the rows compare is read with
 * optString, so none is null. A non-zero code gives null.
 */
@HttpInlet(Conn.COLLECT_GOOD_LIST)
public class CollectGoodListPost extends BaseAsyPostForm<CollectGoodListPost.Info> {

    public int page = 1;

    public CollectGoodListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            return info;
        }
        // The paging figures default to 0 when result leaves them out.
        info.total = result.optInt("total");
        info.per_page = result.optInt("per_page");
        info.current_page = result.optInt("current_page");
        JSONArray data = result.optJSONArray("data");
        if (data == null) {
            return info;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject object = data.optJSONObject(i);
            CollectGoodItem item = new CollectGoodItem(null);
            item.collect_goods_id = object.optString("collect_goods_id");
            item.goods_id = object.optString("goods_id");
            item.goods_name = object.optString("goods_name");
            item.file = object.optString("file");
            item.cart_file = object.optString("cart_file");
            item.shop_price = object.optString("shop_price");
            item.store_id = object.optString("store_id");
            item.products_id = object.optString("products_id");
            item.goods_number = object.optString("goods_number");
            item.is_vip = object.optString("is_vip");
            // Discount is sent once for the whole list.
            item.discount = t.optInt("discount");
            item.pay_type = object.optString("pay_type");
            item.integral = object.optString("integral");
            item.min_integral = object.optString("min_integral");
            item.max_integral = object.optString("max_integral");
            item.max_price = object.optString("max_price");
            item.ratio = object.optString("ratio");
            item.is_group = object.optString("is_group");
            item.group_num = object.optString("group_num");
            item.group_price = object.optString("group_price");
            item.is_bargain = object.optString("is_bargain");
            item.cut_price = object.optString("cut_price");
            // limit_state is filled from the JSON key is_limit, not a key named limit_state.
            item.limit_state = object.optString("is_limit");
            item.time_limit_price = object.optString("time_limit_price");
            item.is_invalid = object.optString("is_invalid");
            // 订阅价 (降价通知), 0 when none was subscribed.
            item.price = (float) object.optDouble("goods_price", 0);
            // optDouble can still return NaN for a text value that parses to NaN, and the default
            // of 0 does not cover that case. This check resets price to 0, so price is always a
            // real number.
            if (Float.isNaN(item.price)) {
                item.price = 0;
            }
            // Each attribute group becomes a GoodAttributeEntity holding its values. A group whose
            // goods_attr is missing or empty is dropped, so attrList keeps only groups that offer
            // a choice. For example, colour [red, blue] and size [] give one entity, colour, with
            // two Attributes.
            JSONArray attributes = object.optJSONArray("attribute_list");
            if (attributes != null) {
                for (int j = 0; j < attributes.length(); j++) {
                    JSONObject a = attributes.optJSONObject(j);
                    GoodAttributeEntity entity = new GoodAttributeEntity();
                    entity.attr_name = a.optString("attr_name");
                    entity.attr_id = a.optString("attr_id");
                    JSONArray values = a.optJSONArray("goods_attr");
                    if (values != null && values.length() > 0) {
                        for (int k = 0; k < values.length(); k++) {
                            JSONObject v = values.optJSONObject(k);
                            GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                            attribute.attr_value = v.optString("attr_value");
                            attribute.goods_attr_id = v.optString("goods_attr_id");
                            attribute.attr_id = v.optString("attr_id");
                            entity.list.add(attribute);
                        }
                        item.attrList.add(entity);
                    }
                }
            }
            // Items are added in response order, so the list order follows the server.
            info.list.add(item);
        }
        return info;
    }

    /**
     * Info is an inner, non-static class, so every instance is bound to the CollectGoodListPost
     * that created it.
     */
    public class Info {
        public int code;
        public String message;
        public int total;
        public int per_page;
        public int current_page;
        public List<CollectGoodItem> list = new ArrayList<>();
    }
}
