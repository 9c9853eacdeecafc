/*
 * Builds the order-confirmation model for buying a single good from one store at once. The caller
 * sets the request fields (store, goods, product, number, unit price and points, pay_type,
 * order_type, address). parser turns the answer into an OrderInfo whose list the confirm screen
 * shows in order. The shopPayTypeItem, orderBottomItems and orderItem fields point at the same
 * objects, so later edits reach the list. The store's freight block decides which delivery methods
 * are offered and which is preselected, and that choice sets the freight charged. Totals fall back
 * to the request's unit values times the number. Red packets and coupons become preselected
 * choices in the summary item. toFloat and toInt treat blank or non-numeric text as 0.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Address;
import com.lc.cardspace.entity.SelfLiftingItem;
import com.lc.cardspace.recycler.item.GoodCouponItem;
import com.lc.cardspace.recycler.item.OrderBottomItem;
import com.lc.cardspace.recycler.item.OrderInfo;
import com.lc.cardspace.recycler.item.OrderPublicItem;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.recycler.item.RedPocketItem;
import com.lc.cardspace.recycler.item.ShopPayTypeItem;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快速购买: confirm data for buying one goods at once (normal order_type "1", member order "4").
 */
@HttpInlet(Conn.CONFIRM_ORDER_BUY_NOW)
public class ConfirmOrderBuyNowPost extends BaseAsyPostForm<OrderInfo> {

    /**
     * store_id is used as the shop id only when the response store gives none.
     */
    public String store_id;
    public String goods_id;
    public String products_id;
    /**
     * number is the quantity as text and is read with toInt, so "2.5" counts as 2 and blank counts
     * as 0.
     */
    public String number;
    /**
     * Unit price in cash and in points as chosen in the attribute dialog; pay_type 2 cash, 1
     * points, 3 both.
     */
    public String price;
    public String integral;
    public String pay_type;
    public String order_type;
    public String member_address_id = "";

    public ConfirmOrderBuyNowPost(AsyCallBack<OrderInfo> callBack) {
        super(callBack);
    }

    /**
     * Builds the confirm list without the goods row, which the callers insert themselves at index
     * 3: address (0), pay-type item (1), shop header (2), bottom item (3), summary item (4). The
     * store comes as the "result" object (the first entry when the server sends an array). Returns
     * null unless code is 0.
     */
    @Override
    protected OrderInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.message = t.optString("message");
        orderInfo.code = t.optInt("code");
        if (orderInfo.code != 0) {
            return null;
        }
        // goods_id is copied from the request, not read from the response.
        orderInfo.goods_id = goods_id;

        // An Address is always first, with default fields when none came back.
        Address address = new Address();
        JSONObject addressObject = t.optJSONObject("address");
        if (addressObject != null) {
            address.member_address_id = addressObject.optString("member_address_id");
            address.name = addressObject.optString("name");
            address.phone = addressObject.optString("phone");
            address.province = addressObject.optString("province");
            address.city = addressObject.optString("city");
            address.area = addressObject.optString("area");
            address.street = addressObject.optString("street");
            address.address = addressObject.optString("address");
            // optDouble without a default gives NaN when lat or lng is missing.
            address.lat = addressObject.optDouble("lat");
            address.lng = addressObject.optDouble("lng");
        }
        orderInfo.list.add(address);

        ShopPayTypeItem shopPayTypeItem = new ShopPayTypeItem();
        orderInfo.list.add(shopPayTypeItem);
        // The same ShopPayTypeItem sits in the list and in this field, so a change made through
        // either one shows in both.
        orderInfo.shopPayTypeItem = shopPayTypeItem;

        JSONObject store = t.optJSONObject("result");
        // result may be an object or an array. optJSONObject gives null for an array, so in that
        // case the first element is taken. An empty array or a missing result ends as an empty
        // JSONObject, so every later opt read returns its default instead of throwing.
        if (store == null && t.optJSONArray("result") != null) {
            store = t.optJSONArray("result").optJSONObject(0);
        }
        if (store == null) {
            store = new JSONObject();
        }

        OrderShopItem orderShopItem = new OrderShopItem();
        // The response's store_id wins unless TextUtil.isNull finds it blank, in which case the
        // request's store_id is used.
        orderShopItem.shop_id = TextUtil.isNull(store.optString("store_id")) ? store_id : store.optString("store_id");
        orderShopItem.shopname = store.optString("store_name");
        orderShopItem.logo = store.optString("logo");
        orderShopItem.isFirst = true;
        orderShopItem.products_id = products_id == null ? "" : products_id;
        // order_type replaces the OrderShopItem's own value only when it is not blank.
        if (!TextUtil.isNull(order_type)) {
            orderShopItem.order_type = order_type;
        }
        // payType stays "1" (在线支付): it is the shop's way of payment (2 货到付款), which the
        // order screen reads to open the cashier, not the goods' pay_type (points, cash, both).
        JSONObject freight = store.optJSONObject("freight");
        // "3" only when the store delivers in the city at the buyer's cost, else "1".
        if (freight != null && freight.optString("is_pay_delivery").equals("1") && freight.optString("city_freight_sup").equals("1")) {
            // For example, is_pay_delivery "1" with city_freight_sup "0" gives "1", and so does a
            // missing freight block.
            orderShopItem.type = "3";
        } else {
            orderShopItem.type = "1";
        }
        orderInfo.list.add(orderShopItem);
        // The one good always belongs to this store, so it always joins the pay-type list.
        shopPayTypeItem.list.add(orderShopItem);

        // Built with the shop, so it is goods.get(0) of the shop; the caller's goods row follows.
        OrderBottomItem orderBottomItem = new OrderBottomItem(orderShopItem);
        // The bottom item takes the resolved shop id, so the same fallback applies here.
        orderBottomItem.store_id = orderShopItem.shop_id;
        orderBottomItem.pay_type = pay_type;
        // payStatus is true only for a cash-only purchase.
        orderBottomItem.payStatus = "2".equals(pay_type);
        // The invoice address is prefilled from the delivery address. Without an address block
        // these are the Address defaults.
        orderBottomItem.invoice.address_province = address.province;
        orderBottomItem.invoice.address_city = address.city;
        orderBottomItem.invoice.address_area = address.area;
        orderBottomItem.invoice.address_street = address.street;
        orderBottomItem.invoice.address_details = address.address;

        // Totals from the server, else the request's unit values times its number.
        int count = toInt(number);
        // has() tests whether the key is present, so a total the server sends as 0 is kept.
        // Example: number "3", price "12.5", integral "100" and no totals give count 3, total 37.5
        // and select_integral 300.
        orderBottomItem.count = store.has("total_number") ? store.optInt("total_number") : count;
        orderBottomItem.total = store.has("total_price") ? (float) store.optDouble("total_price", 0) : toFloat(price) * count;
        orderBottomItem.select_integral = store.has("total_integral") ? store.optInt("total_integral") : toInt(integral) * count;

        // Without a freight block, fright stays 0 and paytype keeps the value OrderBottomItem
        // starts with.
        float fright = 0;
        if (freight != null) {
            // Each method counts as supported only when its flag is exactly "1".
            orderBottomItem.is_city = freight.optString("city_freight_sup").equals("1");
            orderBottomItem.is_shop = freight.optString("take_freight_sup").equals("1");
            orderBottomItem.is_express = freight.optString("express_freight_sup").equals("1");
            orderBottomItem.city_freight_msg = freight.optString("city_freight_msg");
            orderBottomItem.express_freight_price = freight.optString("express_freight_price");
            orderBottomItem.city_freight_price = freight.optString("city_freight_price");
            // A missing default_express_type is taken as "1", express first.
            orderBottomItem.default_express_type = freight.optString("default_express_type", "1");

            JSONArray takeList = freight.optJSONArray("take_freight_list");
            if (takeList != null) {
                for (int i = 0; i < takeList.length(); i++) {
                    JSONObject take = takeList.optJSONObject(i);
                    SelfLiftingItem selfLiftingItem = new SelfLiftingItem();
                    selfLiftingItem.id = take.optString("take_id");
                    selfLiftingItem.store_id = take.optString("store_id");
                    // take_name is stored in the field anme.
                    selfLiftingItem.anme = take.optString("take_name");
                    selfLiftingItem.contacts_name = take.optString("contacts_name");
                    selfLiftingItem.phone = take.optString("contacts_phone");
                    selfLiftingItem.start_time = take.optString("start_hours");
                    selfLiftingItem.end_time = take.optString("end_hours");
                    selfLiftingItem.week = take.optString("week");
                    selfLiftingItem.address = take.optString("address");
                    selfLiftingItem.province = take.optString("province");
                    selfLiftingItem.city = take.optString("city");
                    selfLiftingItem.area = take.optString("area");
                    orderBottomItem.list.add(selfLiftingItem);
                }
            }
            // Self-pickup is offered only when a pickup point is listed.
            orderBottomItem.is_shop = orderBottomItem.is_shop && orderBottomItem.list.size() != 0;

            // default_express_type picks the method tried first: 1 express, 2 same city, 3
            // self-pickup. paytype is "3" express, "1" same city, "2" self-pickup, "0" none.
            String first = orderBottomItem.default_express_type;
            // Example: default "2" with is_city false, is_express true and is_shop true gives "3",
            // express, because same city is skipped.
            if ("2".equals(first)) {
                orderBottomItem.paytype = pick(orderBottomItem.is_city, "1", orderBottomItem.is_express, "3", orderBottomItem.is_shop, "2");
            } else if ("3".equals(first)) {
                orderBottomItem.paytype = pick(orderBottomItem.is_shop, "2", orderBottomItem.is_express, "3", orderBottomItem.is_city, "1");
            } else {
                orderBottomItem.paytype = pick(orderBottomItem.is_express, "3", orderBottomItem.is_city, "1", orderBottomItem.is_shop, "2");
            }
            // Freight is charged only for express or same city. Self-pickup and "0" leave fright
            // at 0. An express_freight_price of "8" gives 8.0, and a blank price gives 0.
            if (orderBottomItem.paytype.equals("3")) {
                fright = toFloat(orderBottomItem.express_freight_price);
            } else if (orderBottomItem.paytype.equals("1")) {
                fright = toFloat(orderBottomItem.city_freight_price);
            }
            orderBottomItem.fright = fright;
        }
        // The address row is marked "2" only when self-pickup is chosen; otherwise it is "".
        address.payType = orderBottomItem.paytype.equals("2") ? "2" : "";
        orderInfo.list.add(orderBottomItem);
        // The same bottom item is added both to the screen list and to orderBottomItems.
        orderInfo.orderBottomItems.add(orderBottomItem);

        OrderPublicItem orderPublicItem = new OrderPublicItem();
        // The summary starts from the bottom item's totals, plus the freight of the chosen method.
        orderPublicItem.total = orderBottomItem.total;
        orderPublicItem.select_integral = orderBottomItem.select_integral;
        orderPublicItem.fright = fright;
        // coupon_price is read from the top level and counts as 0 when missing.
        orderPublicItem.coupon = (float) t.optDouble("coupon_price", 0);
        orderPublicItem.pay_type = pay_type;
        // payType is false for points-only ("1") and mixed ("3") purchases, and true for any other
        // pay_type, including "2" and null.
        orderPublicItem.payType = !"1".equals(pay_type) && !"3".equals(pay_type);
        orderPublicItem.id_set = goods_id == null ? "" : goods_id;
        orderPublicItem.order_type = orderShopItem.order_type;

        // Discounts of the good: per-unit discount_price and discount_integral times its number.
        JSONArray goods = store.optJSONArray("list");
        if (goods != null) {
            for (int i = 0; i < goods.length(); i++) {
                JSONObject good = goods.optJSONObject(i);
                // An entry's own number wins; otherwise the request count is used. Example:
                // discount_price 1.5 with number 2 adds 3.0. discount_integral 2.4 becomes
                // (int)(2.9) = 2, times 2, which adds 4, so the integral is rounded half up per
                // unit.
                int goodNumber = good.has("number") ? good.optInt("number") : count;
                orderPublicItem.discount_price += (float) good.optDouble("discount_price", 0) * goodNumber;
                orderPublicItem.discount_integral += (int) (good.optDouble("discount_integral", 0) + 0.5) * goodNumber;
            }
        }

        JSONArray packets = t.optJSONArray("packet");
        // With no packets, redpocket and pocketId keep their defaults.
        if (packets != null && packets.length() > 0) {
            for (int i = 0; i < packets.length(); i++) {
                JSONObject packet = packets.optJSONObject(i);
                RedPocketItem redPocketItem = new RedPocketItem(null);
                redPocketItem.start_time = packet.optString("start_time");
                redPocketItem.actual_price = packet.optString("actual_price");
                redPocketItem.id = packet.optString("member_packet_id");
                redPocketItem.title = packet.optString("title");
                redPocketItem.end_time = packet.optString("end_time");
                // The first red packet is preselected.
                redPocketItem.isChoose = i == 0;
                if (i == 0) {
                    // The summary takes the first packet's amount and id, matching its
                    // preselection.
                    orderPublicItem.redpocket = toFloat(redPocketItem.actual_price);
                    orderPublicItem.pocketId = redPocketItem.id;
                }
                orderPublicItem.pocketList.add(redPocketItem);
            }
        }

        JSONArray coupons = t.optJSONArray("coupon");
        if (coupons != null && coupons.length() > 0) {
            for (int i = 0; i < coupons.length(); i++) {
                JSONObject couponObject = coupons.optJSONObject(i);
                GoodCouponItem goodCouponItem = new GoodCouponItem();
                GoodCouponItem.Coupon coupon = goodCouponItem.new Coupon();
                // Every coupon starts out selected.
                coupon.isChoose = true;
                coupon.coupon_id = couponObject.optString("member_coupon_id");
                coupon.title = couponObject.optString("title");
                coupon.state = couponObject.optString("state");
                coupon.actual_price = couponObject.optString("actual_price");
                coupon.start_time = couponObject.optString("start_time");
                coupon.end_time = couponObject.optString("end_time");
                coupon.full_subtraction_price = couponObject.optString("full_subtraction_price");
                // Store coupons collect in shopCouponId, all others in couponId.
                if (coupon.state.equals("store")) {
                    // Each id is added followed by a comma, so ids 5 and 9 build "5,9,".
                    orderPublicItem.shopCouponId += coupon.coupon_id + ",";
                    coupon.store_id = couponObject.optString("store_id");
                    orderInfo.couponList.add(coupon);
                } else {
                    orderPublicItem.couponId += coupon.coupon_id + ",";
                }
                orderPublicItem.couponList.add(coupon);
            }
            // The last character is dropped, which turns "5,9," into "5,9".
            if (orderPublicItem.couponId.length() > 0) {
                orderPublicItem.couponId = orderPublicItem.couponId.substring(0, orderPublicItem.couponId.length() - 1);
            }
            if (orderPublicItem.shopCouponId.length() > 0) {
                orderPublicItem.shopCouponId = orderPublicItem.shopCouponId.substring(0, orderPublicItem.shopCouponId.length() - 1);
            }
        }

        // The summary goes last, after the bottom item.
        orderInfo.list.add(orderPublicItem);
        orderInfo.orderItem = orderPublicItem;
        return orderInfo;
    }

    /**
     * The code of the first supported delivery method in the order given, "0" when none is.
     */
    private static String pick(boolean first, String firstType, boolean second, String secondType, boolean third, String thirdType) {
        // The first flag that is true decides the result. For example,
        // pick(false,"1",true,"3",true,"2") returns "3".
        if (first) {
            return firstType;
        } else if (second) {
            return secondType;
        } else if (third) {
            return thirdType;
        }
        return "0";
    }

    /**
     * Blank text gives 0 and unparseable text is caught and also gives 0; "12.5" gives 12.5.
     */
    private static float toFloat(String value) {
        try {
            return TextUtil.isNull(value) ? 0 : Float.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The cast truncates toward zero, so "2.9" gives 2 and "-1.5" gives -1.
     */
    private static int toInt(String value) {
        return (int) toFloat(value);
    }
}
