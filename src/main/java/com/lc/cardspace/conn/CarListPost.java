/*
 * Turns the cart/index response into the rows of the cart screen: one Info holding a mixed row
 * list plus running totals. Each store in result adds its cart goods as CarGoodItem rows, each
 * built with that store's CarShopItem, and their price, points and quantity are summed into Info.
 * After the stores come, in order, an empty-cart row when no goods were added, an invalid-goods
 * header with the lost items, and an OverflowItem followed by recommended GoodItem rows. Nothing
 * is parsed unless code is 0, while message is always copied into Info and the inherited TOAST
 * field.
 */
package com.lc.cardspace.conn;

import android.text.TextUtils;

import com.lc.cardspace.adapter.CarGoodItem;
import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.TagEntity;
import com.lc.cardspace.recycler.BaseArrayList;
import com.lc.cardspace.recycler.item.CarEmptyItem;
import com.lc.cardspace.recycler.item.CarShopItem;
import com.lc.cardspace.recycler.item.InvalidGoodItem;
import com.lc.cardspace.recycler.item.InvalidTitleItem;
import com.lc.cardspace.recycler.item.OverflowItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("cart/index")
public class CarListPost extends BaseAsyPostForm<CarListPost.Info> {

    /**
     * Defaults to an empty string rather than null; parser does not read it.
     */
    public String store_id = "";

    public CarListPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Rows are appended to info.list in the order the blocks below run, so that order is the row
     * order. Any exception, such as a non-numeric price, leaves through the throws clause and no
     * Info is returned.
     */
    @Override
    protected Info parser(JSONObject object) throws Exception {
        // Runs the base form parser first; its return value is discarded and every field below is
        // read from object directly.
        super.parser(object);
        Info info = new Info();
        // The message is stored before the code check, so a failing response still carries it in
        // both Info and TOAST.
        TOAST = info.message = object.optString("message");
        info.code = object.optInt("code");
        // Any code other than 0 returns an Info with only code and message set, an empty list and
        // zero totals.
        if (info.code == 0) {
            JSONArray array = object.optJSONArray("result");
            // A missing result array skips everything else, including the empty-cart row, invalid
            // goods and recommendations, because all of them sit inside this block.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    CarShopItem item = new CarShopItem();
                    JSONObject shop = array.optJSONObject(i);
                    // This store_id is later copied onto each of the store's goods as store_id.
                    item.shop_id = shop.optString("store_id");
                    item.coupon_status = shop.optString("coupon_status");
                    item.title = shop.optString("store_name");

                    JSONArray jsonArray = shop.optJSONArray("list");
                    String addTypeId = "";


                    // A store with a missing or empty list adds no rows and gets no
                    // goods_classify_id.
                    if (jsonArray != null && jsonArray.length() > 0) {

                        // Collects the goods_classify_id of every cart line in this store,
                        // duplicates included.
                        List<String> userIdList = new ArrayList<>();

                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject baseBean = jsonArray.optJSONObject(j);
                            userIdList.add(baseBean.optString("goods_classify_id"));
                        }
                        // Passing the ids through a HashSet drops duplicates; the resulting order
                        // follows the set's iteration, not the JSON order.
                        HashSet set = new HashSet(userIdList);
                        userIdList.clear();
                        userIdList.addAll(set);

                        // Builds a string with a leading comma, e.g. ids 3, 5, 3 become the set
                        // {3, 5} and addTypeId becomes ",3,5" (the order may vary).
                        for (String userId : userIdList) {
                            addTypeId += "," + userId;
                        }
                        if (!TextUtils.isEmpty(addTypeId)) {
                            // replaceFirst removes only the leading comma, so ",3,5" becomes
                            // "3,5"; a comma has no special meaning in the regex.
                            item.goods_classify_id = addTypeId.replaceFirst(",", "");
                        }

                        if ("1".equals("2")) {
                            info.list.add(item);
                        }

                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject g = jsonArray.optJSONObject(j);


                            // Each good is constructed with its store's CarShopItem, tying the row
                            // to that store.
                            CarGoodItem good = new CarGoodItem(item);
                            good.cart_id = g.optString("cart_id");
                            good.goods_id = g.optString("goods_id");
                            good.title = g.optString("goods_name");
                            good.thumb_img = g.optString("file");
                            good.file = g.optString("cart_file");
                            // price and select_integral are parsed from strings with Float.valueOf
                            // and Integer.valueOf, so a missing or non-numeric value throws
                            // NumberFormatException and ends the whole parse.
                            good.price = Float.valueOf(g.optString("price"));
                            good.integral = Integer.valueOf(g.optString("select_integral"));
                            good.number = g.optInt("number");
                            good.attr = g.optString("attr");
                            good.goods_attr = g.optString("goods_attr");
                            good.inventory = g.optInt("inventory");
                            good.store_name = g.optString("store_name");
                            good.products_id = g.optString("products_id");
                            good.is_putaway = g.optString("is_putaway");
                            good.store_status = g.optString("store_status");
                            good.initial_integral = g.optString("integral");
                            good.select_pay_type = g.optString("select_pay_type");
                            good.storagePayType = g.optString("select_pay_type");
                            good.pay_type = g.optString("pay_type");
                            good.shop_price = g.optString("shop_price");
                            good.max_price = g.optString("max_price");
                            good.max_integral = g.optString("max_integral");
                            good.min_integral=g.optString("min_integral");
                            good.ratio = g.optString("ratio");

                            good.store_id = item.shop_id;
                            // Totals use unit values times quantity: price 12.5 with number 2 adds
                            // 25.0 to bottomPrice, and select_integral 100 with number 2 adds 200
                            // to bottomIntegral.
                            info.bottomPrice += good.price * good.number;
                            info.bottomIntegral += good.integral * good.number;
                            // Each good goes into list, the display rows, and also into goodList,
                            // which holds nothing but cart goods.
                            info.list.add(good);
                            info.goodList.add(good);
                            // number sums quantities, not lines: two lines with quantities 2 and 3
                            // give 5.
                            info.number += good.number;
                        }
                    }
                }
                // 如果没有可购买的商品，则显示空视图
                if (info.list.size() == 0) {
                    // This check runs before invalid and recommended rows are appended, so it
                    // reflects the cart goods from result alone.
                    CarEmptyItem carEmptyItem = new CarEmptyItem();
                    info.list.add(carEmptyItem);
                }
                // Created whether or not it is shown, so the lost loop below can fill its car_ids
                // even when the header row is not added.
                InvalidTitleItem invalidTitleItem = new InvalidTitleItem();
                // optInt gives 0 for a missing or non-numeric lost_count, which leaves the header
                // out.
                if (object.optInt("lost_count") > 0) {
                    // The header keeps the raw string, while the check above used its integer
                    // value.
                    invalidTitleItem.number = object.optString("lost_count");
                    info.list.add(invalidTitleItem);
                }

                // 失效商品
                JSONArray lost = object.optJSONArray("lost");
                // Invalid goods take fewer fields than cart goods and add nothing to any total.
                if (lost != null && lost.length() > 0) {
                    for (int i = 0; i < lost.length(); i++) {
                        JSONObject g = lost.optJSONObject(i);
                        InvalidGoodItem good = new InvalidGoodItem();
                        good.cart_id = g.optString("cart_id");
                        good.goods_id = g.optString("goods_id");
                        good.title = g.optString("goods_name");
                        good.thumb_img = g.optString("file");
                        good.attr = g.optString("attr");
                        good.goods_attr = g.optString("goods_attr");
                        good.is_putaway = g.optString("is_putaway");
                        good.store_name = g.optString("store_name");
                        good.store_status = g.optString("store_status");
                        // Each id is followed by a comma, building a string such as "7,9,".
                        invalidTitleItem.car_ids += good.cart_id + ",";
                        info.list.add(good);
                    }
                    // Cuts the final comma, turning "7,9," into "7,9"; this runs only after at
                    // least one lost item was appended.
                    invalidTitleItem.car_ids = invalidTitleItem.car_ids.substring(0, invalidTitleItem.car_ids.length() - 1);
                }
                // 推荐商品
                JSONArray recommendArray = object.optJSONArray("recommend_list");
                // The OverflowItem row and the recommended items appear only when recommend_list
                // is non-empty.
                if (recommendArray != null && recommendArray.length() > 0) {
                    info.list.add(new OverflowItem());
                    for (int i = 0; i < recommendArray.length(); i++) {
                        JSONObject recommend = recommendArray.optJSONObject(i);
                        GoodItem goodItem = new GoodItem();
                        goodItem.id = recommend.optString("goods_id");
                        goodItem.title = recommend.optString("goods_name");
                        goodItem.shop_price = recommend.optString("shop_price");
                        goodItem.sales_volume = recommend.optString("sales_volume");
                        goodItem.freight_status = recommend.optString("freight_status");
                        goodItem.shop = recommend.optString("shop");
                        goodItem.shopName = recommend.optString("store_name");
                        goodItem.thumb_img = recommend.optString("file");
                        goodItem.cart_file = recommend.optString("cart_file");
                        // Read from the root object, not from the recommend entry, so all
                        // recommended items share one value, 0 when the key is absent.
                        goodItem.discount = object.optInt("discount");//折扣数
                        goodItem.store_id = recommend.optString("store_id");
                        goodItem.goods_number = recommend.optString("goods_number");
                        goodItem.is_vip = recommend.optString("is_vip");
                        goodItem.is_limit = recommend.optString("limit_state");
                        goodItem.is_group = recommend.optString("is_group");
                        goodItem.is_bargain = recommend.optString("is_bargain");
                        goodItem.limit_price = recommend.optString("time_limit_price");
                        goodItem.group_price = recommend.optString("group_price");
                        goodItem.cut_price = recommend.optString("cut_price");
                        goodItem.group_num = recommend.optString("group_num");
                        goodItem.pay_type = recommend.optString("pay_type");
                        goodItem.integral = recommend.optString("integral");
                        goodItem.min_integral=recommend.optString("min_integral");
                        goodItem.max_integral = recommend.optString("max_integral");
                        goodItem.max_price = recommend.optString("max_price");
                        goodItem.ratio = recommend.optString("ratio");

                        JSONArray relevaTagList = recommend.optJSONArray("relevaTagList");
                        // Tags are appended to the item's tagList in JSON order.
                        if (relevaTagList != null && relevaTagList.length() > 0) {
                            for (int j = 0; j < relevaTagList.length(); j++) {
                                JSONObject relevaTag = relevaTagList.optJSONObject(j);
                                TagEntity tagEntity = new TagEntity();
                                tagEntity.name = relevaTag.optString("name");
                                tagEntity.tag_bind_goods_id = relevaTag.optString("tag_bind_goods_id");
                                tagEntity.goods_id = relevaTag.optString("goods_id");
                                tagEntity.tag_id = relevaTag.optString("tag_id");
                                tagEntity.content = relevaTag.optString("content");
                                goodItem.tagList.add(tagEntity);
                            }
                        }

                        // 商品属性数组
                        JSONArray attrLists = recommend.optJSONArray("attribute_list");
                        if (attrLists != null && attrLists.length() > 0) {
                            for (int j = 0; j < attrLists.length(); j++) {
                                JSONObject attrList = attrLists.optJSONObject(j);
                                GoodAttributeEntity attributeEntity = new GoodAttributeEntity();
                                attributeEntity.attr_name = attrList.optString("attr_name");
                                attributeEntity.attr_id = attrList.optString("attr_id");
                                JSONArray jsonArray = attrList.optJSONArray("goods_attr");
                                // An attribute whose goods_attr array is missing or empty is
                                // dropped, because the add to attrList sits inside this check.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        GoodAttributeEntity.Attribute child = new GoodAttributeEntity.Attribute();
                                        JSONObject goods_attr = jsonArray.optJSONObject(k);
                                        child.attr_value = goods_attr.optString("attr_value");
                                        child.goods_attr_id = goods_attr.optString("goods_attr_id");
                                        child.attr_id = goods_attr.optString("attr_id");
                                        attributeEntity.list.add(child);
                                    }
                                    goodItem.attrList.add(attributeEntity);
                                }
                            }
                        }
                        // The second argument is true only for the last recommended item.
                        info.list.add(goodItem, i == recommendArray.length() - 1);
                    }
                }
            }
        }
        // Info is returned for a non-zero code or a missing result as well; this method has no
        // null return.
        return info;
    }

    /**
     * Inner class built by parser: list holds every display row in append order, goodList holds
     * the CarGoodItem rows alone.
     */
    public class Info {
        /**
         * code comes from the response; number and bottomIntegral are sums over the cart goods, as
         * is the float bottomPrice of price times number.
         */
        public int code, number, bottomIntegral;
        public float bottomPrice;
        public String message;
        public BaseArrayList list = new BaseArrayList();
        public ArrayList<Item> goodList = new ArrayList<>();

    }
}
