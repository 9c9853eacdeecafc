/*
 * Builds the cart screen for a user who is not logged in from login_cart/index, and returns it in
 * CarListPost's Info so that both cart variants feed the same display. parser lays out one flat
 * info.list in a fixed order: a NologinItem header, each store's cart goods, a CarEmptyItem when
 * no goods were added, an InvalidTitleItem and InvalidGoodItem rows for lost goods, then an
 * OverflowItem followed by recommended GoodItems. While adding cart goods it also sums totals into
 * bottomPrice, bottomIntegral and number, and keeps the goods in goodList. Nothing is added to the
 * list when the code is non-zero or result is not an array.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.adapter.CarGoodItem;
import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.TagEntity;
import com.lc.cardspace.recycler.item.CarEmptyItem;
import com.lc.cardspace.recycler.item.CarShopItem;
import com.lc.cardspace.recycler.item.InvalidGoodItem;
import com.lc.cardspace.recycler.item.InvalidTitleItem;
import com.lc.cardspace.recycler.item.NologinItem;
import com.lc.cardspace.recycler.item.OverflowItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("login_cart/index")
public class CarListNoLoginPost extends BaseAsyPostForm<CarListPost.Info> {

    /**
     * The stored UUID is read once, when the object is created, so a value stored later is only
     * picked up by a new instance.
     */
    public String identification = BaseApplication.BasePreferences.readUUID();

    public String store_id = "";

    public CarListNoLoginPost(AsyCallBack<CarListPost.Info> back) {
        super(back);
    }

    @Override
    protected CarListPost.Info parser(JSONObject t) throws Exception {
        super.parser(t);
        // Info is an inner class of CarListPost, so an enclosing CarListPost is built with a null
        // callback just to create it.
        CarListPost.Info info = new CarListPost(null).new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        // With a non-zero code, the returned Info holds only message and code.
        if (info.code == 0) {
            JSONArray shopArray = t.optJSONArray("result");
            if (null != shopArray) {
                // The header row is added before any store, even when result is an empty array.
                info.list.add(new NologinItem());
                for (int i = 0; i < shopArray.length(); i++) {
                    // Each store object supplies shop_id and title to a CarShopItem, which is
                    // passed to the constructor of every goods row of that store.
                    CarShopItem carShopItem = new CarShopItem();
                    JSONObject obj = shopArray.optJSONObject(i);
                    carShopItem.shop_id = obj.optString("store_id");
                    carShopItem.coupon_status = obj.optString("coupon_status");
                    carShopItem.title = obj.optString("store_name");
                    JSONArray listArray = obj.optJSONArray("list");
                    if (listArray != null && listArray.length() > 0) {
                        if ("1".equals("2")){
                            info.list.add(carShopItem);
                        }
                        for (int j = 0; j < listArray.length(); j++) {
                            JSONObject obj1 = listArray.optJSONObject(j);
                            CarGoodItem carGoodItem = new CarGoodItem(carShopItem);
                            carGoodItem.cart_id = obj1.optString("cart_id");
                            carGoodItem.goods_id = obj1.optString("goods_id");
                            carGoodItem.title = obj1.optString("goods_name");
                            carGoodItem.thumb_img = obj1.optString("file");
                            carGoodItem.file = obj1.optString("cart_file");
                            // Float.valueOf throws on a missing or non-numeric price, and the
                            // exception propagates out of parser, so parsing stops for the whole
                            // response.
                            carGoodItem.price = Float.valueOf(obj1.optString("price"));
                            carGoodItem.number = obj1.optInt("number");
                            carGoodItem.attr = obj1.optString("attr");
                            carGoodItem.goods_attr = obj1.optString("goods_attr");
                            carGoodItem.inventory = obj1.optInt("inventory");
                            carGoodItem.store_name = obj1.optString("store_name");
                            carGoodItem.is_putaway = obj1.optString("is_putaway");
                            carGoodItem.store_status = obj1.optString("store_status");
                            carGoodItem.products_id = obj1.optString("products_id");
                            carGoodItem.initial_integral = obj1.optString("integral");
                            // select_pay_type is copied into both select_pay_type and
                            // storagePayType, so the two start out equal.
                            carGoodItem.select_pay_type = obj1.optString("select_pay_type") ;
                            carGoodItem.storagePayType = obj1.optString("select_pay_type") ;
                            carGoodItem.pay_type = obj1.optString("pay_type") ;
                            carGoodItem.shop_price = obj1.optString("shop_price") ;
                            carGoodItem.max_price = obj1.optString("max_price") ;
                            carGoodItem.max_integral = obj1.optString("max_integral") ;
                            carGoodItem.min_integral = obj1.optString("min_integral") ;
                            carGoodItem.ratio = obj1.optString("ratio") ;
                            // store_id comes from the enclosing store, not from the goods object.
                            carGoodItem.store_id = carShopItem.shop_id;
                            info.list.add(carGoodItem);
                            // Totals grow with each goods row: a price of 12.5 with number 2 adds
                            // 25.0 to bottomPrice and 2 to number, and bottomIntegral adds
                            // integral times number in the same way.
                            info.bottomPrice += carGoodItem.price * carGoodItem.number;
                            info.bottomIntegral += carGoodItem.integral * carGoodItem.number;
                            info.goodList.add(carGoodItem);
                            info.number += carGoodItem.number;
                        }
                    }
                }

                // The list holds only the NologinItem header when no goods row was added, so the
                // empty marker stands in for the goods section.
                if (info.list.size() == 1) {
                    info.list.add(new CarEmptyItem());
                }

                // The title item is created even when it is not shown, because the lost loop below
                // appends to its car_ids.
                InvalidTitleItem invalidTitleItem = new InvalidTitleItem();
                // lost_count decides whether the title row appears and what its number is. The
                // lost array is parsed on its own, so its rows can appear without a title when
                // lost_count is 0.
                if (t.optInt("lost_count") > 0) {
                    invalidTitleItem.number = t.optString("lost_count");
                    info.list.add(invalidTitleItem);
                }
                JSONArray lostArray = t.optJSONArray("lost");
                if (lostArray != null && lostArray.length() > 0) {
                    for (int i = 0; i < lostArray.length(); i++) {
                        JSONObject obj1 = lostArray.optJSONObject(i);

                        InvalidGoodItem invalidGoodItem = new InvalidGoodItem();
                        // Lost rows take their cart id from login_cart_id, whereas cart rows use
                        // cart_id.
                        invalidGoodItem.cart_id = obj1.optString("login_cart_id");
                        invalidGoodItem.goods_id = obj1.optString("goods_id");
                        invalidGoodItem.title = obj1.optString("goods_name");
                        invalidGoodItem.thumb_img = obj1.optString("file");
                        invalidGoodItem.attr = obj1.optString("attr");
                        invalidGoodItem.goods_attr = obj1.optString("goods_attr");
                        invalidGoodItem.is_putaway = obj1.optString("is_putaway");
                        invalidGoodItem.store_name = obj1.optString("store_name");
                        invalidGoodItem.store_status = obj1.optString("store_status");

                        // Each id is followed by a comma, so ids 5 and 7 append "5,7," before the
                        // trim below.
                        invalidTitleItem.car_ids += invalidGoodItem.cart_id + ",";
                        info.list.add(invalidGoodItem);
                    }
                    // Drops the final comma; the loop ran at least once, so there is always one to
                    // remove, and the ids are left joined by commas.
                    invalidTitleItem.car_ids = invalidTitleItem.car_ids.substring(0, invalidTitleItem.car_ids.length() - 1);
                }
                JSONArray recommendList = t.optJSONArray("recommend_list");
                if (recommendList != null && recommendList.length() > 0) {

                    // The OverflowItem row comes before the recommendations and is added only when
                    // at least one exists.
                    info.list.add(new OverflowItem());
                    for (int i = 0; i < recommendList.length(); i++) {
                        JSONObject object = recommendList.optJSONObject(i);
                        GoodItem listItem = new GoodItem();
                        listItem.id = object.optString("goods_id");
                        listItem.title = object.optString("goods_name");
                        listItem.shop_price = object.optString("shop_price");
                        listItem.sales_volume = object.optString("sales_volume");
                        listItem.freight_status = object.optString("freight_status");
                        listItem.shop = object.optString("shop");
                        listItem.shopName = object.optString("store_name");
                        listItem.thumb_img = object.optString("file");
                        listItem.cart_file = object.optString("cart_file");
                        // discount comes from the top-level response, so every recommended item
                        // gets the same value.
                        listItem.discount = t.optInt("discount");
                        listItem.store_id = object.optString("store_id");
                        listItem.goods_number = object.optString("goods_number");
                        listItem.is_vip = object.optString("is_vip");
                        // The limit_state key is stored into is_limit, the reverse of the browsing
                        // parser's mapping.
                        listItem.is_limit = object.optString("limit_state");
                        listItem.is_group = object.optString("is_group");
                        listItem.is_bargain = object.optString("is_bargain");
                        listItem.limit_price = object.optString("time_limit_price");
                        listItem.group_price = object.optString("group_price");
                        listItem.cut_price = object.optString("cut_price");
                        listItem.group_num = object.optString("group_num");
                        listItem.pay_type = object.optString("pay_type");
                        listItem.integral = object.optString("integral");
                        listItem.min_integral = object.optString("min_integral");
                        listItem.max_integral = object.optString("max_integral");
                        listItem.max_price = object.optString("max_price");
                        listItem.ratio = object.optString("ratio");
                        // relevaTagList entries become TagEntity objects in response order.
                        JSONArray tagArray = object.optJSONArray("relevaTagList");
                        if (tagArray != null && tagArray.length() > 0) {
                            for (int j = 0; j < tagArray.length(); j++) {
                                JSONObject obj1 = tagArray.optJSONObject(j);
                                TagEntity entity = new TagEntity();
                                entity.name = obj1.optString("name");
                                entity.tag_bind_goods_id = obj1.optString("tag_bind_goods_id");
                                entity.goods_id = obj1.optString("goods_id");
                                entity.tag_id = obj1.optString("tag_id");
                                entity.content = obj1.optString("content");
                                listItem.tagList.add(entity);
                            }
                        }
                        JSONArray attributeList = object.optJSONArray("attribute_list");
                        if (attributeList != null && attributeList.length() > 0) {
                            for (int j = 0; j < attributeList.length(); j++) {
                                JSONObject obj = attributeList.optJSONObject(j);
                                GoodAttributeEntity entity = new GoodAttributeEntity();
                                entity.attr_name = obj.optString("attr_name");
                                entity.attr_id = obj.optString("attr_id");
                                JSONArray goods_attr = obj.optJSONArray("goods_attr");
                                // As in the browsing parser, an attribute group is kept only when
                                // its goods_attr list is non-empty.
                                if (goods_attr != null && goods_attr.length() > 0) {
                                    for (int y = 0; y < goods_attr.length(); y++) {
                                        GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                                        JSONObject o = goods_attr.optJSONObject(y);
                                        attribute.attr_value = o.optString("attr_value");
                                        attribute.goods_attr_id = o.optString("goods_attr_id");
                                        attribute.attr_id = o.optString("attr_id");
                                        entity.list.add(attribute);
                                    }
                                    listItem.attrList.add(entity);
                                }
                            }
                        }
                        // The second argument is true only for the final recommendation, at index
                        // length - 1.
                        info.list.add(listItem, i == recommendList.length() - 1);
                    }
                }
            }
        }
        return info;
    }
}
