/*
 * Parses the home-page response into one HomeInfo that the page's sections read from. parser first
 * records message and code, and then, only for code 0 with a data object, walks each section of
 * data in turn: banners, points, theme image, navigation with hot articles, flash sale, second
 * banner strip, popular goods, shop list, card categories, category blocks and the recommendation
 * feed. Each section fills its matching HomeInfo field or list. Most sections are skipped when
 * their key is missing or empty, which leaves HomeInfo's initial value in place. A non-zero code
 * yields null, and code 0 without data yields an info holding only message and code.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.entity.HomeInfo;
import com.lc.cardspace.entity.TagEntity;
import com.lc.cardspace.recycler.item.BannerItem;
import com.lc.cardspace.recycler.item.CardItem;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.lc.cardspace.recycler.item.HomeBannerTwoItem;
import com.lc.cardspace.recycler.item.HomeCardBean;
import com.lc.cardspace.recycler.item.HomeWntjItem;
import com.lc.cardspace.recycler.item.HotHotItem;
import com.lc.cardspace.recycler.item.HotTypeItem;
import com.lc.cardspace.recycler.item.HotspotItem;
import com.lc.cardspace.recycler.item.IntegralItem;
import com.lc.cardspace.recycler.item.NewHomeBannerBean;
import com.lc.cardspace.recycler.item.RushsItem;
import com.lc.cardspace.recycler.item.SalesItem;
import com.lc.cardspace.recycler.item.Selected;
import com.lc.cardspace.recycler.item.ShopItem1;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilFormat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页信息
 */
@HttpInlet("index/index")
public class HomeIndex extends BaseAsyPost<HomeInfo> {

    /**
     * Latitude, longitude and a pattern flag that defaults to "0", all held as strings; parser
     * below never reads these three fields.
     */
    public String lat; //纬度
    public String lng; //经度
    public String pattern = "0";

    /**
     * Hands the callback to the BaseAsyPost constructor; the type argument makes it a callback for
     * HomeInfo results.
     */
    public HomeIndex(AsyCallBack<HomeInfo> callBack) {
        super(callBack);
    }

    /**
     * Builds the result from obj step by step. The opt* lookups return "", 0 or null for absent
     * keys, so a missing scalar field becomes an empty string or zero in the bean instead of an
     * error.
     */
    @Override
    protected HomeInfo parser(JSONObject obj) throws Exception {
        // Runs the base parser first; its return value is discarded, so only its side effects
        // matter here.
        super.parser(obj);
        // Logs the whole raw response at error level under the tag "object" before any field is
        // read.
        Log.e("object", obj.toString());
        HomeInfo info = new HomeInfo();
        // The chained assignment stores the server message both in info.message and in the
        // inherited TOAST field, whatever the code turns out to be.
        TOAST = info.message = obj.optString("message");
        info.code = obj.optInt("code");

        // Only code 0 counts as success; any other code skips all parsing and reaches the return
        // null at the end.
        if (info.code == 0) {
            JSONObject objectData = obj.optJSONObject("data");
            if (objectData != null) {
                // parameter and give_integral are copied as raw strings, without conversion.
                info.parameter = objectData.optString("parameter");

                info.give_integral = objectData.optString("give_integral");

                // Unlike the later sections, "set", "info" and "userInfo" are read without null
                // checks, so this code relies on the server sending all three whenever data is
                // present.
                JSONObject couponTime = objectData.optJSONObject("set");
                info.popup_adv_status = couponTime.optString("popup_adv_status");

                JSONObject infoObject = objectData.optJSONObject("info");

                // cart_number is read as an int, so a missing value becomes 0.
                info.cart_number = infoObject.optInt("cart_number");

                JSONObject userInfo = objectData.optJSONObject("userInfo");

                info.information = userInfo.optString("information");

                // BANNER
                JSONArray bannersArray = objectData.optJSONArray("banner");

                // Each banner entry is copied into a ThemeBean and appended to info.banners in
                // server order; a missing or empty array leaves info.banners as HomeInfo
                // initialised it.
                if (bannersArray != null && bannersArray.length() > 0) {
                    BannerItem bannerItem = new BannerItem();
                    for (int i = 0; i < bannersArray.length(); i++) {
                        JSONObject bannerObject = bannersArray.optJSONObject(i);
                        ThemeBean themeBean = new ThemeBean();
                        themeBean.adv_id = bannerObject.optString("adv_id");
                        themeBean.title = bannerObject.optString("title");
                        themeBean.type = bannerObject.optString("type");
                        themeBean.content = bannerObject.optString("content");
                        themeBean.file = bannerObject.optString("file");
                        bannerItem.list.add(themeBean);
                        info.banners.add(themeBean);
                    }
                }
                // 积分部分
                JSONObject integralObject = objectData.optJSONObject("integral");
                // Besides filling info.integral, this branch saves pay_points into the
                // application's preferences, so parsing this response also updates the stored
                // points balance.
                if (integralObject != null) {
                    IntegralItem integralItem = new IntegralItem();
                    integralItem.member_id = integralObject.optString("member_id");
                    integralItem.avatar = integralObject.optString("avatar");
                    integralItem.nickname = integralObject.optString("nickname");
                    integralItem.pay_points = integralObject.optString("pay_points");
                    BaseApplication.BasePreferences.saveIntegral(integralItem.pay_points);
                    info.integral = integralItem;

                }
                // 大图部分
                JSONObject themeObject = objectData.optJSONObject("theme");

                // The theme image takes its title from goods_name, not title, unlike the banner
                // entries above; info.themeBean stays unset when theme is absent.
                if (themeObject != null) {
                    ThemeBean themeBean = new ThemeBean();
                    themeBean.adv_id = themeObject.optString("adv_id");
                    themeBean.title = themeObject.optString("goods_name");
                    themeBean.type = themeObject.optString("type");
                    themeBean.content = themeObject.optString("content");
                    themeBean.file = themeObject.optString("file");
                    info.themeBean = themeBean;
                }

                // 首页导航栏位
                JSONArray navArray = objectData.optJSONArray("nav");

                // One SalesItem gathers both the navigation entries and the hot articles read
                // below, so it is created outside the nav branch and shared by both sections.
                SalesItem salesItem = new SalesItem();
                if (navArray != null && navArray.length() > 0) {

                    for (int i = 0; i < navArray.length(); i++) {
                        JSONObject navObject = navArray.optJSONObject(i);
                        NewHomeBannerBean newHomeBannerBean = new NewHomeBannerBean();
                        newHomeBannerBean.name = navObject.optString("name");
                        // is_lgn is true only when type is exactly the string "1"; the raw type
                        // string is kept as well.
                        newHomeBannerBean.is_lgn = navObject.optString("type").equals("1");
                        newHomeBannerBean.title = navObject.optString("title");
                        newHomeBannerBean.type = navObject.optString("type");
                        newHomeBannerBean.img = navObject.optString("img");

                        salesItem.list.add(newHomeBannerBean);
                        // in_state is copied from info.in_state, which this parser never assigns,
                        // so every pass stores HomeInfo's initial value.
                        salesItem.in_state = info.in_state;
                        // Splits the nav entries into two rows. With more than 8 entries they
                        // alternate: for 10 entries the top row gets indexes 0,2,4,6,8 and the
                        // bottom gets 1,3,5,7,9. With 8 or fewer, indexes 0 to 3 go on top and the
                        // rest below: 6 entries give top 0 to 3 and bottom 4 and 5. Every entry
                        // also goes into the flat list.
                        if (navArray.length() > 8) {
                            if (i % 2 == 0) {
                                salesItem.list_top.add(newHomeBannerBean);
                            } else {
                                salesItem.list_bottom.add(newHomeBannerBean);
                            }
                        } else {
                            if (i <= 3) {
                                salesItem.list_top.add(newHomeBannerBean);
                            } else {
                                salesItem.list_bottom.add(newHomeBannerBean);
                            }
                        }

                    }

                }
                // 热点hot_list
                JSONArray hotArray = objectData.optJSONArray("hot_list");
                // Hot articles keep only article_id and title and are appended to the same
                // SalesItem as the nav entries.
                if (hotArray != null) {
                    for (int j = 0; j < hotArray.length(); j++) {
                        JSONObject hotObject = hotArray.optJSONObject(j);
                        HotspotItem hotspotItem = new HotspotItem();
                        hotspotItem.article_id = hotObject.optString("article_id");
                        hotspotItem.title = hotObject.optString("title");
                        salesItem.hotspotItems.add(hotspotItem);
                    }
                    // The shared SalesItem is attached to info only in this branch, so the nav
                    // entries reach info only when hot_list is present, even if it is empty.
                    info.salesItem = salesItem;
                }
                // 限时抢购部分
                JSONObject seletedObject = objectData.optJSONObject("limit");

                // Flash-sale block: the countdown fields and the goods list are each optional
                // inside it.
                if (seletedObject != null) {
                    RushsItem rushsItem = new RushsItem();

                    // 时间部分
                    JSONObject timeObject = seletedObject.optJSONObject("time");
                    if (timeObject != null) {
                        rushsItem.limit_interval_id = timeObject.optString("limit_interval_id");
                        rushsItem.interval_name = timeObject.optString("interval_name");
                        rushsItem.end_time = timeObject.optString("end_time");
                        // count_down comes in seconds and is stored in milliseconds; the 1000L
                        // literal makes the multiplication long, so 90 becomes 90000.
                        rushsItem.count_down = timeObject.optInt("count_down") * 1000L;
                    }
                    // 列表部分
                    JSONArray selectedArray = seletedObject.optJSONArray("list");

                    // Flash-sale goods map goods_id to id, file to thumb_img, time_limit_price to
                    // limit_price and available_sale to sales_volume; exchange_num is read as an
                    // int.
                    if (selectedArray != null && selectedArray.length() > 0) {
                        for (int i = 0; i < selectedArray.length(); i++) {
                            JSONObject selectObject = selectedArray.optJSONObject(i);
                            GoodItem goodItem = new GoodItem();
                            goodItem.id = selectObject.optString("goods_id");
                            goodItem.title = selectObject.optString("goods_name");
                            goodItem.thumb_img = selectObject.optString("file");

                            goodItem.shop_price = selectObject.optString("shop_price");
                            goodItem.limit_price = selectObject.optString("time_limit_price");
                            goodItem.sales_volume = selectObject.optString("available_sale");
                            goodItem.exchange_num = selectObject.optInt("exchange_num");
                            rushsItem.list.add(goodItem);
                        }
                    }
                    // rushsItem is attached whenever limit exists, so it can carry an empty list
                    // and a zero countdown when time or list are missing.
                    info.rushsItem = rushsItem;
                }
                JSONArray bannerTwo = objectData.optJSONArray("adv_list");

                // Second banner strip from adv_list, built the same way as the top banners but
                // stored only when the array is non-empty.
                if (bannerTwo != null && bannerTwo.length() > 0) {

                    HomeBannerTwoItem homeBannerTwoItem = new HomeBannerTwoItem();

                    for (int i = 0; i < bannerTwo.length(); i++) {
                        JSONObject bannerObject = bannerTwo.optJSONObject(i);
                        ThemeBean themeBean = new ThemeBean();
                        themeBean.adv_id = bannerObject.optString("adv_id");
                        themeBean.title = bannerObject.optString("title");
                        themeBean.type = bannerObject.optString("type");
                        themeBean.content = bannerObject.optString("content");
                        themeBean.file = bannerObject.optString("file");
                        homeBannerTwoItem.homeBanenerItems.add(themeBean);
                    }
                    info.homeBannerTwoItem = homeBannerTwoItem;

                }
                JSONArray currency = objectData.optJSONArray("popularity");

                // Popular goods are also stored as ThemeBean, and several of that bean's fields
                // are reused for goods data.
                if (currency != null && currency.length() > 0) {

                    HotHotItem hotHotItem = new HotHotItem();

                    for (int j = 0; j < currency.length(); j++) {
                        JSONObject currencyObject = currency.optJSONObject(j);
                        ThemeBean themeBean = new ThemeBean();

                        themeBean.store_id = currencyObject.optString("store_id");
                        // adv_id holds goods_id here, while store_id is kept in its own field.
                        themeBean.adv_id = currencyObject.optString("goods_id");
                        themeBean.title = currencyObject.optString("goods_name");
                        themeBean.file = currencyObject.optString("file");
                        themeBean.sales_volume = currencyObject.optString("sales_volume");

                        themeBean.shop_price = currencyObject.optString("shop_price");

                        themeBean.shop = currencyObject.optString("shop");
                        themeBean.is_bargain = currencyObject.optString("is_bargain");
                        themeBean.is_group = currencyObject.optString("is_group");
                        themeBean.is_limit = currencyObject.optString("is_limit");
                        themeBean.group_price = currencyObject.optString("group_price");

                        themeBean.cut_price = currencyObject.optString("cut_price");
                        themeBean.time_limit_price = currencyObject.optString("time_limit_price");
                        themeBean.pay_type = currencyObject.optString("pay_type");
                        themeBean.integral = currencyObject.optString("integral");
                        themeBean.min_integral = currencyObject.optString("min_integral");
                        themeBean.max_integral = currencyObject.optString("max_integral");

                        themeBean.market_price = currencyObject.optString("market_price");
                        themeBean.volume = currencyObject.optString("volume");
                        themeBean.integrals = currencyObject.optString("integrals");
                        // max_price with a "." is kept as sent. Otherwise it is parsed as a float
                        // and passed to UtilFormat.formatPrice, with an empty string treated as
                        // "0". So "12.5" is stored unchanged, "12" becomes formatPrice(12.0f) and
                        // "" becomes formatPrice(0.0f).
                        themeBean.max_price = currencyObject.optString("max_price").contains(".") ? currencyObject.optString("max_price") : UtilFormat.getInstance().formatPrice(Float.valueOf(currencyObject.optString("max_price").isEmpty() ? "0" : currencyObject.optString("max_price")));


                        // When the nested store object exists, its store_name fills store_name and
                        // its store_id fills content; without it, content keeps its initial value.
                        if (currencyObject.optJSONObject("store") != null) {//store_name
                            themeBean.store_name = currencyObject.optJSONObject("store").optString("store_name");
                            themeBean.content = currencyObject.optJSONObject("store").optString("store_id");
                        }
                        hotHotItem.homeBanenerItems.add(themeBean);
                    }
                    info.hotHotItem = hotHotItem;

                }

                JSONArray stores = objectData.optJSONArray("shoplist");

                // Shop list: each store becomes a ThemeBean in which file holds the logo, title
                // the store name and adv_id the store id.
                if (stores != null && stores.length() > 0) {

                    Selected shops = new Selected();

                    for (int i = 0; i < stores.length(); i++) {
                        JSONObject storeObject = stores.optJSONObject(i);
                        ThemeBean themeBean = new ThemeBean();

                        themeBean.file = storeObject.optString("logo");

                        themeBean.label = storeObject.optString("label");
                        themeBean.score = storeObject.optString("score");
                        themeBean.volume = storeObject.optString("volume");
                        themeBean.integrals = storeObject.optString("integrals");
                        themeBean.distance = storeObject.optString("distance");
                        // status is read as an int, so a missing value becomes 0; the other store
                        // fields stay strings.
                        themeBean.status = storeObject.optInt("status");
                        themeBean.title = storeObject.optString("store_name");
                        themeBean.adv_id = storeObject.optString("store_id");


                        JSONArray shopCoupons = storeObject.optJSONArray("shop_coupon");

                        // A store's coupons go into its own listShop list; stores without coupons
                        // keep an empty list.
                        if (shopCoupons != null && shopCoupons.length() > 0) {
                            for (int j = 0; j < shopCoupons.length(); j++) {
                                JSONObject couponsObject = shopCoupons.optJSONObject(j);
                                ShopItem1 item = new ShopItem1();
                                item.title = couponsObject.optString("title");
                                item.description = couponsObject.optString("description");
                                item.start_time = couponsObject.optString("start_time");
                                item.end_time = couponsObject.optString("end_time");
                                themeBean.listShop.add(item);
                            }

                        }

                        shops.SelectedItems.add(themeBean);
                    }
                    info.selected = shops;
                }


                // Each recommended category becomes a HomeCardBean appended to info.homeCardList,
                // even when its child array is missing, in which case its cardList stays empty.
                JSONArray recommendCards = objectData.optJSONArray("cat_list");
                if (recommendCards != null && recommendCards.length() > 0) {
                    for (int i = 0; i < recommendCards.length(); i++) {
                        HomeCardBean homeCardBean = new HomeCardBean();
                        JSONObject cardObject = recommendCards.optJSONObject(i);
                        homeCardBean.title = cardObject.optString("cat_name");
                        // 推荐类别里面各个类别
                        JSONArray cardArray = cardObject.optJSONArray("child");
                        if (cardArray != null && cardArray.length() > 0) {
                            for (int j = 0; j < cardArray.length(); j++) {
                                JSONObject cardItem = cardArray.optJSONObject(j);
                                CardItem card = new CardItem();
                                card.cat_name = cardItem.optString("cat_name");
                                card.id = cardItem.optString("id");
                                card.discount = cardItem.optString("discount");

                                card.img_array = cardItem.optString("img_array");
                                card.label = cardItem.optString("label");
                                card.types = cardItem.optString("types");
                                card.type_j = cardItem.optString("type_j");

                                homeCardBean.cardList.add(card);

                            }
                        }
                        info.homeCardList.add(homeCardBean);
                    }
                }

                // Category blocks: each block has an optional advert and a goods list.
                JSONArray types = objectData.optJSONArray("class_list");

                if (types != null && types.length() > 0) {

                    for (int h = 0; h < types.length(); h++) {

                        HotTypeItem hotTypeItem = new HotTypeItem();

                        JSONObject typeObject = types.optJSONObject(h);

                        hotTypeItem.goods_classify_id = typeObject.optString("goods_classify_id");
                        hotTypeItem.adv_id = typeObject.optString("adv_id");
                        hotTypeItem.title = typeObject.optString("title");

                        // The block's advert is optional; when absent, file, type and content stay
                        // at their initial values.
                        JSONObject bannerObject = typeObject.optJSONObject("adv");

                        if (bannerObject != null) {
                            hotTypeItem.file = bannerObject.optString("file");
                            hotTypeItem.type = bannerObject.optString("type");
                            hotTypeItem.content = bannerObject.optString("content");
                        }

                        JSONArray array = typeObject.optJSONArray("goods_list");

                        // A block is added to info.typeAdapterList only inside this branch, so
                        // blocks without goods never appear in the list.
                        if (array != null && array.length() > 0) {
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject goodObject = array.optJSONObject(j);
                                GoodItem goodItem = new GoodItem();

                                goodItem.id = goodObject.optString("goods_id");
                                goodItem.title = goodObject.optString("goods_name");
                                goodItem.thumb_img = goodObject.optString("file");
                                goodItem.shop_price = goodObject.optString("shop_price");
                                goodItem.is_group = goodObject.optString("is_group");
                                goodItem.is_limit = goodObject.optString("is_limit");
                                goodItem.is_bargain = goodObject.optString("is_bargain");
                                goodItem.limit_price = goodObject.optString("time_limit_price");
                                goodItem.group_price = goodObject.optString("group_price");
                                goodItem.cut_price = goodObject.optString("cut_price");

                                hotTypeItem.list.add(goodItem);
                            }

                            if ("1".equals("2") && hotTypeItem.list.size() >= 6) {
                                GoodItem goodItem = new GoodItem();
                                goodItem.id = hotTypeItem.goods_classify_id;
                                hotTypeItem.list.add(goodItem);
                            }
                            info.typeAdapterList.add(hotTypeItem);
                        }
                    }
                }

                //常用推荐
                JSONArray products = objectData.optJSONArray("recommend_list");

                // Recommendation feed: it fills both a flat list of goods and a list of two-item
                // rows, and sets the section title only when there is at least one product.
                if (products != null && products.length() > 0) {
                    // 猜你喜欢标题
                    info.homeWntjItem = new HomeWntjItem("猜你喜欢", "为你推选好物");

                    GoodsItem goodsItem = new GoodsItem();

                    for (int i = 0; i < products.length(); i++) {
                        GoodItem goodItem = new GoodItem();
                        JSONObject productObject = products.optJSONObject(i);
                        goodItem.id = productObject.optString("goods_id");
                        goodItem.title = productObject.optString("goods_name");
                        goodItem.shop_price = productObject.optString("shop_price");
                        goodItem.sales_volume = productObject.optString("sales_volume");
                        goodItem.freight_status = productObject.optString("freight_status");
                        goodItem.shop = productObject.optString("shop");
                        goodItem.shopName = productObject.optString("store_name");
                        goodItem.thumb_img = productObject.optString("file");
                        goodItem.cart_file = productObject.optString("cart_file");
                        // discount is taken from data's info object, not from the product, so
                        // every recommended item gets the same value.
                        goodItem.discount = objectData.optJSONObject("info").optInt("discount");
                        goodItem.store_id = productObject.optString("store_id");
                        goodItem.goods_number = productObject.optString("goods_number");
                        goodItem.is_vip = productObject.optString("is_vip");
                        // is_limit is read from limit_state here, while the category blocks read
                        // it from is_limit.
                        goodItem.is_limit = productObject.optString("limit_state");
                        goodItem.is_group = productObject.optString("is_group");
                        goodItem.is_bargain = productObject.optString("is_bargain");
                        goodItem.limit_price = productObject.optString("time_limit_price");
                        goodItem.group_price = productObject.optString("group_price");
                        goodItem.cut_price = productObject.optString("cut_price");
                        goodItem.group_num = productObject.optString("group_num");
                        JSONArray tags = productObject.optJSONArray("relevaTagList");

                        // Tags are copied in server order into the item's tagList; an item without
                        // relevaTagList keeps an empty list.
                        if (tags != null && tags.length() > 0) {
                            for (int k = 0; k < tags.length(); k++) {
                                JSONObject tagObject = tags.optJSONObject(k);
                                TagEntity tagEntity = new TagEntity();
                                tagEntity.goods_id = tagObject.optString("goods_id");
                                tagEntity.name = tagObject.optString("name");
                                tagEntity.tag_id = tagObject.optString("tag_id");
                                tagEntity.tag_bind_goods_id = tagObject.optString("tag_bind_goods_id");
                                goodItem.tagList.add(tagEntity);
                            }
                        }

                        JSONArray attrList = productObject.optJSONArray("attribute_list");
                        if (attrList != null && attrList.length() > 0) {
                            for (int k = 0; k < attrList.length(); k++) {
                                GoodAttributeEntity entity = new GoodAttributeEntity();
                                JSONObject attrObject = attrList.optJSONObject(k);
                                entity.attr_name = attrObject.optString("attr_name");
                                entity.attr_id = attrObject.optString("attr_id");

                                JSONArray goodAttrList = attrObject.optJSONArray("goods_attr");

                                // An attribute is added to the item only when it has at least one
                                // goods_attr value, so attributes without values are dropped.
                                if (goodAttrList != null && goodAttrList.length() > 0) {
                                    for (int m = 0; m < goodAttrList.length(); m++) {
                                        GoodAttributeEntity.Attribute attribute = new GoodAttributeEntity.Attribute();
                                        JSONObject goodAttrObject = goodAttrList.optJSONObject(m);
                                        attribute.attr_value = goodAttrObject.optString("attr_value");
                                        attribute.goods_attr_id = goodAttrObject.optString("goods_attr_id");
                                        attribute.attr_id = goodAttrObject.optString("attr_id");
                                        entity.list.add(attribute);
                                    }
                                    goodItem.attrList.add(entity);
                                }
                            }
                        }
                        // Every product goes into the flat goodItems list, and then into a row as
                        // shown below.
                        info.goodItems.add(goodItem);

                        // 每两个商品组成一行
                        if (goodsItem.list.size() == 2) {
                            info.goodList.add(goodsItem);
                            goodsItem = new GoodsItem();
                            goodsItem.list.add(goodItem);
                        } else {
                            goodsItem.list.add(goodItem);
                        }
                        // At the last product the open row is added if goodList does not already
                        // contain it, so 3 products end as [[A,B],[C]] and 2 products as [[A,B]].
                        if (i == products.length() - 1) {
                            if (!info.goodList.contains(goodsItem)) {
                                info.goodList.add(goodsItem);
                            }
                        }
                    }
                }
            }
            // Returned for every code-0 response, including one without a data object, when only
            // message and code are filled.
            return info;
        }
        return null;
    }
}
