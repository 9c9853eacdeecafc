/*
 * Parses one page of goods from store/goods_list into a GoodListInfo. On code 0 it copies the
 * paging numbers, then turns each entry of result.data into a GoodItem with its tags and attribute
 * groups. Each item is stored twice: once in singlelist in server order, and once in GoodsItem
 * rows of at most two for a two-column list. Any other code yields null. The caller sets the
 * public fields; identification is read from the stored UUID when the post is created, and page
 * starts at 1.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.GoodListInfo;
import com.lc.cardspace.entity.TagEntity;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/goods_list")
public class ShopAllGoodPost extends BaseAsyPostForm<GoodListInfo> {
    /**
     * Handed to the GoodListInfo constructor on every parse.
     */
    public boolean isForm;
    public String identification = BaseApplication.BasePreferences.readUUID();
    public String recommend = "1";
    public String parameter = "";
    public String rank = "";
    public String store_id = "";
    public String keyword = "";
    public String classify_id = "";
    public int page = 1;

    public ShopAllGoodPost(AsyCallBack<GoodListInfo> callback) {
        super(callback);
    }

    @Override
    protected GoodListInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        GoodListInfo info = new GoodListInfo(isForm);
        int code = t.optInt("code");
        // A non-zero code returns null. Code 0 returns an Info even when result or data is
        // missing, and in that case both lists stay empty.
        if (code == 0) {
            final JSONObject result = t.optJSONObject("result");
            if (result != null) {
                int discount = t.optInt("discount");
                info.total = result.optInt("total");
                info.current_page = result.optInt("current_page");
                info.per_page = result.optInt("per_page");

                final JSONArray data = result.optJSONArray("data");
                // The row being filled; it collects up to two goods before it is pushed into
                // info.list.
                GoodsItem item = new GoodsItem();
                if (data != null && data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject json = data.optJSONObject(i);
                        final GoodItem goodItem = new GoodItem();
                        goodItem.id = json.optString("goods_id");
                        goodItem.member_id = json.optString("member_id");
                        goodItem.title = json.optString("goods_name");
                        goodItem.shop_price = json.optString("shop_price");
                        goodItem.sales_volume = json.optString("sales_volume");
                        goodItem.is_group = json.optString("is_group");
                        goodItem.is_bargain = json.optString("is_bargain");
                        goodItem.freight_status = json.optString("freight_status");
                        goodItem.shop = json.optString("shop");
                        goodItem.group_price = json.optString("group_price");
                        goodItem.cut_price = json.optString("cut_price");
                        goodItem.shopName = json.optString("store_name");
                        goodItem.thumb_img = json.optString("file");
                        goodItem.group_num = json.optString("group_num");
                        goodItem.cart_number = json.optInt("cart_number");
                        goodItem.cart_file = json.optString("cart_file");
                        goodItem.cart_id = json.optString("cart_id");
                        // The discount is read from the top level of the response, not from the
                        // entry, so every item in one response gets the same value.
                        goodItem.discount = t.optInt("discount");
                        goodItem.store_id = json.optString("store_id");
                        goodItem.goods_number = json.optString("goods_number");
                        goodItem.is_vip = json.optString("is_vip");
                        goodItem.is_limit = json.optString("is_limit");
                        goodItem.limit_price = json.optString("time_limit_price");

                        //标签
                        final JSONArray relevaTagList = json.optJSONArray("relevaTagList");
                        // Tags are optional: a missing or empty relevaTagList leaves tagList as
                        // the GoodItem constructor made it.
                        if (relevaTagList != null && relevaTagList.length() > 0) {
                            for (int k = 0; k < relevaTagList.length(); k++) {
                                JSONObject tagListJSONObject = relevaTagList.optJSONObject(k);
                                TagEntity tagEntity = new TagEntity();
                                tagEntity.name = tagListJSONObject.optString("name");
                                tagEntity.tag_bind_goods_id = tagListJSONObject.optString("tag_bind_goods_id");
                                tagEntity.goods_id = tagListJSONObject.optString("goods_id");
                                tagEntity.tag_id = tagListJSONObject.optString("tag_id");
                                tagEntity.content = tagListJSONObject.optString("content");
                                goodItem.tagList.add(tagEntity);
                            }
                        }

                        //属性
                        final JSONArray attribute_list = json.optJSONArray("attribute_list");
                        if (attribute_list != null && attribute_list.length() > 0) {
                            for (int k = 0; k < attribute_list.length(); k++) {
                                //商品属性
                                JSONObject attribute_list_json = attribute_list.optJSONObject(k);
                                GoodAttributeEntity goodAttributeEntity = new GoodAttributeEntity();
                                goodAttributeEntity.attr_name = attribute_list_json.optString("attr_name");
                                goodAttributeEntity.attr_id = attribute_list_json.optString("attr_id");

                                // 规格
                                final JSONArray goods_attr = attribute_list_json.optJSONArray("goods_attr");
                                // An attribute group is attached only when its goods_attr array
                                // has values, so groups without specifications never reach
                                // attrList.
                                if (goods_attr != null && goods_attr.length() > 0) {
                                    for (int l = 0; l < goods_attr.length(); l++) {
                                        GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                                        JSONObject goods_attr_json = goods_attr.optJSONObject(l);
                                        attribute.attr_value = goods_attr_json.optString("attr_value");
                                        attribute.goods_attr_id = goods_attr_json.optString("goods_attr_id");
                                        attribute.attr_id = goods_attr_json.optString("attr_id");
                                        goodAttributeEntity.list.add(attribute);
                                    }
                                    goodItem.attrList.add(goodAttributeEntity);
                                }

                            }
                        }

                        // Rows hold two goods. When the current row is full it is stored and a new
                        // row starts with this item, so five goods a to e come out as rows [a,b],
                        // [c,d] and [e].
                        if (item.list.size() == 2) {
                            info.list.add(item);
                            item = new GoodsItem();
                            item.list.add(goodItem);
                        } else {
                            item.list.add(goodItem);
                        }
                        // On the last entry the row still being filled is added. This keeps a
                        // trailing half row such as [e], or a full final row such as [c,d] when
                        // there are four goods, and the contains check keeps a row from being
                        // listed twice.
                        if (i== data.length()-1){
                            if (!info.list.contains(item)){
                                info.list.add(item);
                            }
                        }
                        // singlelist keeps every item in order, apart from the row grouping.
                        info.singlelist.add(goodItem);

                    }
                }
            }
            return info;
        } else {
            return null;
        }
    }
}
