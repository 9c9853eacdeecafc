/*
 * Turns one page of the goods search answer into a GoodListInfo: the request fields above are the
 * search filters, and parser reads paging counts from "result", then each good with its tags and
 * attributes. Each parsed good is appended to the flat list and to the current two-good row, so
 * both lists hold the same goods in the answer's order. The top-level discount is shared by all
 * goods of the page.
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

/**
 * 商品列表：one page of the goods search, by keyword, category, sort and the filters of the
 * search result screen. The answer is kept both flat (singlelist) and in rows of two (list).
 */
@HttpInlet(Conn.GOOD_LIST_SEARCH)
public class GoodListSearchPost extends BaseAsyPostForm<GoodListInfo> {
    /**
     * Handed to the GoodListInfo constructor of every parsed answer.
     */
    public boolean isForm;
    /**
     * Read once from the stored UUID, when the request object is built.
     */
    public String identification = BaseApplication.BasePreferences.readUUID();
    public String keyword = "";//关键词
    public String goods_classify_id = "";//商品分类ID
    /**
     * Sort field: "" default order, "sales_volume" sales, "shop_price" price; rank is "asc" or
     * "desc".
     */
    public String parameter = "";
    public String rank = "";
    public String is_vip = "";//1 会员商品
    public String is_popularity = "";//1 人气商品
    public String shop = "";//商品状态 2-现货  1-预订货，可逗号拼接
    public String freight_status = "";//物流方式 1-快递托运  2-上门自取，可逗号拼接
    public String is_freight = "";//是否包邮 1-包邮
    public String minimum_price = "";//最低价,大于等于
    public String top_price = "";//最高价,小于等于
    /**
     * Page requested, starting at 1; the answer's current_page is read back into the info.
     */
    public int page = 1;

    public GoodListSearchPost(AsyCallBack<GoodListInfo> callBack) {
        super(callBack);
    }

    @Override
    protected GoodListInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        // A non-zero code returns null; code 0 without a result object gives an empty info.
        if (t.optInt("code") != 0) {
            return null;
        }
        // code is set to 0 directly, since any other code has already returned.
        GoodListInfo info = new GoodListInfo(isForm);
        info.code = 0;
        info.message = t.optString("message");
        // discount comes from the top level of the answer, not from "result", and is copied onto
        // every good below.
        info.discount = t.optInt("discount");
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            return info;
        }
        info.total = result.optInt("total");
        info.current_page = result.optInt("current_page");
        info.per_page = result.optInt("per_page");
        // A missing "data" array leaves both lists empty while the paging counts are kept.
        JSONArray data = result.optJSONArray("data");
        // The open row of the two-column list: a full row is stored before the next good starts
        // a new one, so five goods give rows of 2, 2 and 1.
        GoodsItem row = null;
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject json = data.optJSONObject(i);
            GoodItem goodItem = new GoodItem();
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
            // optInt gives 0 when the good has no cart_number.
            goodItem.cart_number = json.optInt("cart_number");
            goodItem.cart_file = json.optString("cart_file");
            goodItem.cart_id = json.optString("cart_id");
            goodItem.discount = info.discount;
            goodItem.store_id = json.optString("store_id");
            goodItem.goods_number = json.optString("goods_number");
            goodItem.is_vip = json.optString("is_vip");
            goodItem.is_limit = json.optString("is_limit");
            // The answer's key is time_limit_price, stored under limit_price.
            goodItem.limit_price = json.optString("time_limit_price");

            //标签
            JSONArray tags = json.optJSONArray("relevaTagList");
            // A good without relevaTagList keeps an empty tag list.
            for (int k = 0; tags != null && k < tags.length(); k++) {
                JSONObject tag = tags.optJSONObject(k);
                TagEntity tagEntity = new TagEntity();
                tagEntity.name = tag.optString("name");
                tagEntity.tag_bind_goods_id = tag.optString("tag_bind_goods_id");
                tagEntity.goods_id = tag.optString("goods_id");
                tagEntity.tag_id = tag.optString("tag_id");
                tagEntity.content = tag.optString("content");
                goodItem.tagList.add(tagEntity);
            }

            //属性: an attribute without any spec value is dropped.
            JSONArray attributes = json.optJSONArray("attribute_list");
            for (int k = 0; attributes != null && k < attributes.length(); k++) {
                JSONObject attribute = attributes.optJSONObject(k);
                GoodAttributeEntity entity = new GoodAttributeEntity();
                entity.attr_name = attribute.optString("attr_name");
                entity.attr_id = attribute.optString("attr_id");
                JSONArray specs = attribute.optJSONArray("goods_attr");
                // An attribute whose goods_attr array is missing or empty is never added to
                // attrList.
                if (specs != null && specs.length() > 0) {
                    for (int l = 0; l < specs.length(); l++) {
                        JSONObject spec = specs.optJSONObject(l);
                        GoodAttributeEntity.Attribute value = new GoodAttributeEntity.Attribute();
                        value.attr_value = spec.optString("attr_value");
                        value.goods_attr_id = spec.optString("goods_attr_id");
                        value.attr_id = spec.optString("attr_id");
                        entity.list.add(value);
                    }
                    goodItem.attrList.add(entity);
                }
            }

            // A new row starts for the first good and whenever the open row already holds two;
            // e.g. the third good finds row.list.size() == 2, so it opens row two.
            if (row == null || row.list.size() == 2) {
                row = new GoodsItem();
                info.list.add(row);
            }
            row.list.add(goodItem);
            // singlelist keeps every good in answer order, independent of the row grouping.
            info.singlelist.add(goodItem);
        }
        return info;
    }
}
