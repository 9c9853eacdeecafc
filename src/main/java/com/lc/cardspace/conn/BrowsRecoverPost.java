/*
 * Parses a paged browsing-record response from record_goods/index into a flat list of
 * CollectGoodItem rows grouped by date. parser reads the top-level message, code and date, then
 * walks result.data, where each entry holds a date and a list of goods. Every goods row is stamped
 * with its group's date and the response-wide today value, so the list can be shown by date
 * without a separate header object. The paging numbers from result are copied into Info along with
 * the first and last group dates of the page. A null return means the code was non-zero or result
 * was absent.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.recycler.item.BrowsingDateItem;
import com.lc.cardspace.recycler.item.CollectGoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("record_goods/index")
public class BrowsRecoverPost extends BaseAsyPostForm<BrowsRecoverPost.Info>{

    /**
     * Page counter kept on the request; it starts at 1, the first page.
     */
    public int page = 1;

    public BrowsRecoverPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        BrowsRecoverPost.Info info = new BrowsRecoverPost.Info();
        // The message is written both to Info and to the inherited TOAST field, and this happens
        // before the code check, so it is kept even when parsing then returns null.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result") ;
        // today comes from the top-level date key, not from result, and is copied into each date
        // group and goods row below.
        info.today = t.optString("date") ;

        // Only a zero code with a result object produces an Info; any other case falls through to
        // the null return at the end, so callers must handle null for error responses.
        if (info.code == 0 && result != null){

            info.total = result.optInt("total") ;
            info.per_page = result.optInt("per_page") ;
            info.current_page = result.optInt("current_page") ;
            JSONArray dataArray = result.optJSONArray("data") ;

            if (null != dataArray){
                for (int i = 0;i<dataArray.length();i++){
                    JSONObject jsonObject = dataArray.optJSONObject(i) ;
                    BrowsingDateItem browsingDateItem = new BrowsingDateItem() ;
                    browsingDateItem.date = jsonObject.optString("date");
                    browsingDateItem.today = info.today ;
                    JSONArray jsonArray = jsonObject.optJSONArray("list") ;
                    // The dates of the first and last groups on this page are recorded. With a
                    // single group both get the same date, and with an empty data array both keep
                    // their "0" default.
                    if (i == 0){
                        info.currentPageFiestData = jsonObject.optString("date");
                    }
                    if (i == dataArray.length() -1 ){
                        info.currentPageLastData = jsonObject.optString("date");
                    }
                    // A date group with a missing or empty list adds no rows, so its date does not
                    // appear in info.list at all.
                    if (null != jsonArray && jsonArray.length() > 0){
                        for (int m = 0; m <jsonArray.length(); m++){
                            CollectGoodItem collectGoodItem = new CollectGoodItem(null) ;
                            // Only the first goods of each date group is flagged: a group of three
                            // goods gives true, false, false, which marks where one date's block
                            // begins in the flat list.
                            collectGoodItem.isdate = m == 0 ;
                            collectGoodItem.today = browsingDateItem.today ;
                            collectGoodItem.date = browsingDateItem.date ;
                            JSONObject good_jsonObject = jsonArray.optJSONObject(m) ;
                            collectGoodItem.goods_id = good_jsonObject.optString("goods_id") ;
                            // The response's record_goods_id is kept in the collect_goods_id
                            // field.
                            collectGoodItem.collect_goods_id = good_jsonObject.optString("record_goods_id") ;
                            collectGoodItem.goods_name = good_jsonObject.optString("goods_name") ;
                            collectGoodItem.file = good_jsonObject.optString("file") ;
                            collectGoodItem.shop_price = good_jsonObject.optString("shop_price") ;
                            collectGoodItem.is_vip = good_jsonObject.optString("is_vip") ;
                            collectGoodItem.cart_file = good_jsonObject.optString("cart_file") ;
                            collectGoodItem.goods_number = good_jsonObject.optString("goods_number") ;
                            collectGoodItem.store_id = good_jsonObject.optString("store_id") ;
                            collectGoodItem.is_group = good_jsonObject.optString("is_group") ;
                            collectGoodItem.is_bargain = good_jsonObject.optString("is_bargain") ;
                            // discount is read from the top-level response t, not from the goods
                            // object, so every row on the page gets the same value.
                            collectGoodItem.discount = t.optInt("discount") ;
                            collectGoodItem.group_num = good_jsonObject.optString("group_num") ;
                            // The is_limit key is stored into limit_state.
                            collectGoodItem.limit_state = good_jsonObject.optString("is_limit") ;
                            collectGoodItem.time_limit_price = good_jsonObject.optString("time_limit_price") ;
                            collectGoodItem.group_price = good_jsonObject.optString("group_price") ;
                            collectGoodItem.cut_price = good_jsonObject.optString("cut_price") ;
                            collectGoodItem.is_invalid = good_jsonObject.optString("is_invalid") ;
                            collectGoodItem.pay_type = good_jsonObject.optString("pay_type") ;
                            collectGoodItem.integral = good_jsonObject.optString("integral") ;
                            collectGoodItem.min_integral = good_jsonObject.optString("min_integral") ;
                            collectGoodItem.max_integral = good_jsonObject.optString("max_integral") ;
                            collectGoodItem.max_price = good_jsonObject.optString("max_price") ;
                            collectGoodItem.ratio = good_jsonObject.optString("ratio") ;
                            // Each attribute group becomes a GoodAttributeEntity holding its
                            // values; a group whose goods_attr is missing or empty is dropped
                            // rather than added with an empty list.
                            JSONArray attributeList = good_jsonObject.optJSONArray("attribute_list");
                            if (attributeList != null && attributeList.length() > 0) {
                                for (int n = 0; n < attributeList.length(); n++) {
                                    JSONObject obj = attributeList.optJSONObject(n);
                                    GoodAttributeEntity entity = new GoodAttributeEntity();
                                    entity.attr_name = obj.optString("attr_name");
                                    entity.attr_id = obj.optString("attr_id");
                                    JSONArray goods_attr = obj.optJSONArray("goods_attr");
                                    if (goods_attr != null && goods_attr.length() > 0) {
                                        for (int y = 0; y < goods_attr.length(); y++) {
                                            GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                                            JSONObject object = goods_attr.optJSONObject(y);
                                            attribute.attr_value = object.optString("attr_value");
                                            attribute.goods_attr_id = object.optString("goods_attr_id");
                                            attribute.attr_id = object.optString("attr_id");
                                            entity.list.add(attribute);
                                        }
                                        collectGoodItem.attrList.add(entity);
                                    }
                                }
                            }

                            // Rows go into info.list in response order: groups in data order, and
                            // goods in list order within each group.
                            info.list.add(collectGoodItem) ;
                        }

                    }

                }
            }
            return info ;
        }
        return null;
    }


    /**
     * Result holder: list holds the flattened goods rows, total, per_page and current_page echo
     * the server's paging numbers, and the two date fields keep "0" when no group was parsed.
     */
    public class Info {
        public String message;
        public int code;
        public String today ;
        public List<CollectGoodItem> list = new ArrayList<>();

        public int total ;
        public int per_page ;
        public int current_page ;
        public String currentPageLastData = "0" ;
        public String currentPageFiestData = "0" ;
    }
}
