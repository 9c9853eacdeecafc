/*
 * Turns the cart confirm-order response into an OrderInfo whose list is a flat run of display
 * rows. The rows come in this order: the delivery address, a pay-type row, then for each store a
 * header row, its goods rows and a bottom row, and last one summary row. Each bottom row picks a
 * default delivery method from the store's freight flags and its preferred type. The bottom rows'
 * totals, points and chosen freight are summed into the summary. A second pass over the same
 * "result" array adds up discount money and points and can clear the summary's payType flag. A
 * non-zero code yields null.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.entity.Address;
import com.lc.cardspace.entity.SelfLiftingItem;
import com.lc.cardspace.recycler.item.GoodCouponItem;
import com.lc.cardspace.recycler.item.OrderBottomItem;
import com.lc.cardspace.recycler.item.OrderGoodItem;
import com.lc.cardspace.recycler.item.OrderInfo;
import com.lc.cardspace.recycler.item.OrderPublicItem;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.recycler.item.RedPocketItem;
import com.lc.cardspace.recycler.item.ShopPayTypeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 购物车获取订单信息
 */
@HttpInlet("cart/confirm_order")
public class ConfirmOrderCarPost extends BaseAsyPostForm<OrderInfo> {

    /**
     * Copied into the summary row's id_set at the end of parser, so it must be set on the request
     * before the response is parsed.
     */
    public String cart_id;
    public String member_address_id = "";


    public ConfirmOrderCarPost(AsyCallBack<OrderInfo> callBack) {
        super(callBack);
    }


    /**
     * Reads the response top-down and appends rows in display order, so later rows depend on
     * earlier ones: each bottom row links to its store header, and the summary needs the running
     * totals. Float.valueOf, Integer.valueOf and Integer.parseInt are called on optString results,
     * which are empty when a key is missing. So a missing price, discount, ratio, total or
     * coupon_price field throws NumberFormatException out of parser instead of returning null.
     */
    @Override
    protected OrderInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        OrderInfo orderInfo = new OrderInfo();
        // TOAST receives the message whether or not the code is zero.
        TOAST = orderInfo.message = t.optString("message");
        orderInfo.code = t.optInt("code");
        if (orderInfo.code == 0) {
            JSONObject jsonObject1 = t.optJSONObject("address");
            // The address row is always added first, even when the "address" object is absent; its
            // fields then keep whatever defaults Address has.
            Address address = new Address();
            if (jsonObject1 != null) {
                address.member_address_id = jsonObject1.optString("member_address_id");
                address.name = jsonObject1.optString("name");
                address.phone = jsonObject1.optString("phone");
                address.province = jsonObject1.optString("province");
                address.city = jsonObject1.optString("city");
                address.area = jsonObject1.optString("area");
                address.street = jsonObject1.optString("street");
                address.address = jsonObject1.optString("address");
                // optDouble yields NaN when lat or lng is missing.
                address.lat = jsonObject1.optDouble("lat");
                address.lng = jsonObject1.optDouble("lng");
            }
            orderInfo.list.add(address);

            // The single pay-type row collects the header of each store that has at least one
            // goods item; it is also kept on orderInfo for direct access.
            ShopPayTypeItem shopPayTypeItem = new ShopPayTypeItem();
            orderInfo.list.add(shopPayTypeItem);
            orderInfo.shopPayTypeItem = shopPayTypeItem;

            // Running totals across all stores, written into the summary row after the loop.
            float total = 0;
            float frightTotal = 0;
            int select_integral = 0;


            JSONArray jsonArray = t.optJSONArray("result");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                    OrderShopItem orderShopItem = new OrderShopItem();
                    orderShopItem.shop_id = jsonObject2.optString("store_id");
                    orderShopItem.shopname = jsonObject2.optString("store_name");
                    // Only the first store's header is flagged, for example so the first header
                    // can be styled differently.
                    orderShopItem.isFirst = i == 0;
                    orderShopItem.type = "1";   //类型为商家
                    orderShopItem.logo = jsonObject2.optString("logo");

                    JSONObject freight = jsonObject2.optJSONObject("freight");
                    // Type "3" needs both is_pay_delivery and city_freight_sup to be "1"; any
                    // other combination, or a missing freight object, gives "1", overriding the
                    // value set just above.
                    if (freight != null && freight.optString("is_pay_delivery").equals("1") && freight.optString("city_freight_sup").equals("1")) {
                        orderShopItem.type = "3";
                    } else {
                        orderShopItem.type = "1";
                    }

                    orderInfo.list.add(orderShopItem);

                    JSONArray jsonArray1 = jsonObject2.optJSONArray("list");
                    // Stays true unless some item in this store has pay_type "1" or "3"; the
                    // result becomes the bottom row's payStatus.
                    boolean paytype = true;
                    if (jsonArray1 != null && jsonArray1.length() > 0) {
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            // Each goods row keeps a reference to its store header.
                            OrderGoodItem orderGoodItem = new OrderGoodItem(orderShopItem);
                            JSONObject jsonObject3 = jsonArray1.optJSONObject(j);
                            orderGoodItem.goods_id = jsonObject3.optString("goods_id");
                            orderGoodItem.title = jsonObject3.optString("goods_name");
                            orderGoodItem.thumb_img = jsonObject3.optString("file");
                            orderGoodItem.attr = jsonObject3.optString("attr");
                            orderGoodItem.goods_attr = jsonObject3.optString("goods_attr");
                            orderGoodItem.number = jsonObject3.optInt("number");
                            orderGoodItem.isCar = false;
                            orderGoodItem.price = Float.valueOf(jsonObject3.optString("price"));
                            orderGoodItem.discount_price = Float.valueOf(jsonObject3.optString("discount_price"));
                            // discount_integral must be an integer string here, whereas the second
                            // pass below parses the same field as a float and rounds it.
                            orderGoodItem.discount_integral = Integer.valueOf(jsonObject3.optString("discount_integral"));

                            orderGoodItem.integral = jsonObject3.optInt("integral");
                            orderGoodItem.select_integral = jsonObject3.optInt("select_integral");

                            orderGoodItem.pay_type = jsonObject3.optString("pay_type");
                            if (orderGoodItem.pay_type.equals("1") || orderGoodItem.pay_type.equals("3")) {
                                paytype = false;
                            }
                            orderGoodItem.products_id = jsonObject3.optString("products_id");
                            orderGoodItem.min_integral = jsonObject3.optString("min_integral");
                            orderGoodItem.max_integral = jsonObject3.optString("max_integral");
                            orderGoodItem.ratio = Integer.parseInt(jsonObject3.optString("ratio"));
                            orderInfo.list.add(orderGoodItem);
                        }

                        // A store with no goods still gets a header and a bottom row, but is left
                        // out of the pay-type row.
                        shopPayTypeItem.list.add(orderShopItem);
                    }

                    OrderBottomItem orderBottomItem = new OrderBottomItem(orderShopItem);
                    orderBottomItem.payStatus = paytype;
                    // The invoice address on each bottom row starts as the delivery address parsed
                    // above.
                    orderBottomItem.invoice.address_province = address.province;
                    orderBottomItem.invoice.address_city = address.city;
                    orderBottomItem.invoice.address_area = address.area;
                    orderBottomItem.invoice.address_street = address.street;
                    orderBottomItem.invoice.address_details = address.address;
                    orderBottomItem.total = Float.valueOf(jsonObject2.optString("total_price"));
                    // total_integral must be an integer string; "12.5" would throw
                    // NumberFormatException.
                    orderBottomItem.select_integral = Integer.parseInt(jsonObject2.optString("total_integral"));

                    total += orderBottomItem.total;
                    select_integral += orderBottomItem.select_integral;


                    // Same freight object as the one read for the header type; null when the store
                    // sends none.
                    JSONObject jsonObject3 = jsonObject2.optJSONObject("freight");

                    if (jsonObject3 != null) {
                        orderBottomItem.is_city = jsonObject3.optString("city_freight_sup").equals("1");
                        orderBottomItem.is_shop = jsonObject3.optString("take_freight_sup").equals("1");
                        orderBottomItem.is_express = jsonObject3.optString("express_freight_sup").equals("1");
                        orderBottomItem.city_freight_msg = jsonObject3.optString("city_freight_msg");
                    }

                    // With no freight object this is "", none of the three branches below runs,
                    // and paytype is not assigned here.
                    orderBottomItem.default_express_type = jsonObject3 != null ? jsonObject3.optString("default_express_type") : "";
                    // paytype codes: "3" express, "1" same-city, "2" self-pickup, "0" none
                    // offered. Type 1 tries express, then city, then pickup; type 2 tries city,
                    // then express, then pickup; type 3 tries pickup, then express, then city.
                    // Example: type "1" with is_express false and is_city true gives "1". is_shop
                    // here is still the raw take_freight_sup flag, before the pickup-point check
                    // further down.
                    if (orderBottomItem.default_express_type.equals("1")) {//优先快递
                        if (orderBottomItem.is_express) {
                            orderBottomItem.paytype = "3";
                        } else if (orderBottomItem.is_city) {
                            orderBottomItem.paytype = "1";
                        } else if (orderBottomItem.is_shop) {
                            orderBottomItem.paytype = "2";
                        } else {
                            orderBottomItem.paytype = "0";
                        }
                    } else if (orderBottomItem.default_express_type.equals("2")) {//优先同城
                        if (orderBottomItem.is_city) {
                            orderBottomItem.paytype = "1";
                        } else if (orderBottomItem.is_express) {
                            orderBottomItem.paytype = "3";
                        } else if (orderBottomItem.is_shop) {
                            orderBottomItem.paytype = "2";
                        } else {
                            orderBottomItem.paytype = "0";
                        }
                    } else if (orderBottomItem.default_express_type.equals("3")) {//优先自提
                        if (orderBottomItem.is_shop) {
                            orderBottomItem.paytype = "2";
                        } else if (orderBottomItem.is_express) {
                            orderBottomItem.paytype = "3";
                        } else if (orderBottomItem.is_city) {
                            orderBottomItem.paytype = "1";
                        } else {
                            orderBottomItem.paytype = "0";
                        }
                    }

                    orderBottomItem.count = jsonObject2.optInt("total_number");
                    Log.e("怎么数据不对呢: ", "orderBottomItem.total" + orderBottomItem.total + "orderBottomItem.count" + orderBottomItem.count);
                    if (jsonObject3 != null) {
                        orderBottomItem.express_freight_price = jsonObject3.optString("express_freight_price");
                        orderBottomItem.store_id = orderShopItem.shop_id;
                        orderBottomItem.city_freight_price = jsonObject3.optString("city_freight_price");
                        // Only the chosen method's price is added. Example: express_freight_price
                        // "10", city_freight_price "5" and paytype "1" add 5; pickup or "0" add
                        // nothing. A missing price string for the chosen method throws.
                        if (orderBottomItem.paytype.equals("3")) {
                            frightTotal += Float.valueOf(orderBottomItem.express_freight_price);
                        } else if (orderBottomItem.paytype.equals("1")) {
                            frightTotal += Float.valueOf(orderBottomItem.city_freight_price);
                        } else {
                            frightTotal += 0;
                        }

                        Log.e("parser: ", "frightTotal:" + frightTotal);


                        // Pickup points are attached to this store's bottom row and feed the
                        // is_shop check that follows.
                        JSONArray arraySelf = jsonObject3.optJSONArray("take_freight_list");

                        if (arraySelf != null) {
                            for (int z = 0; z < arraySelf.length(); z++) {
                                JSONObject jsonObject4 = arraySelf.optJSONObject(z);
                                SelfLiftingItem selfLiftingItem = new SelfLiftingItem();
                                selfLiftingItem.id = jsonObject4.optString("take_id");
                                selfLiftingItem.store_id = jsonObject4.optString("store_id");
                                selfLiftingItem.anme = jsonObject4.optString("take_name");
                                selfLiftingItem.contacts_name = jsonObject4.optString("contacts_name");
                                selfLiftingItem.phone = jsonObject4.optString("contacts_phone");
                                selfLiftingItem.start_time = jsonObject4.optString("start_hours");
                                selfLiftingItem.end_time = jsonObject4.optString("end_hours");
                                selfLiftingItem.week = jsonObject4.optString("week");
                                selfLiftingItem.address = jsonObject4.optString("address");
                                selfLiftingItem.province = jsonObject4.optString("province");
                                selfLiftingItem.city = jsonObject4.optString("city");
                                selfLiftingItem.area = jsonObject4.optString("area");
                                orderBottomItem.list.add(selfLiftingItem);
                            }
                        }
                        // Self-pickup counts as available only if take_freight_sup allows it and
                        // at least one pickup point was listed.
                        orderBottomItem.is_shop = orderBottomItem.is_shop && orderBottomItem.list.size() != 0;
                    }

                    // The bottom row goes both into the display list and into orderBottomItems,
                    // which the address pay-type loop and other callers iterate.
                    orderInfo.list.add(orderBottomItem);
                    orderInfo.orderBottomItems.add(orderBottomItem);


                }
                // address.payType becomes "2" if any store defaults to self-pickup, else "". Each
                // non-matching store sets "", and the first match stops the loop. With no stores
                // the field is not touched.
                for (int q = 0; q < orderInfo.orderBottomItems.size(); q++) {
                    if (orderInfo.orderBottomItems.get(q).paytype.equals("2")) {
                        address.payType = "2";
                        break;
                    } else {
                        address.payType = "";
                    }
                }
            }


            OrderPublicItem orderPublicItem = new OrderPublicItem();
            orderPublicItem.total = total;
            orderPublicItem.select_integral = select_integral;
            // coupon_price must be a numeric string in the top-level response.
            orderPublicItem.coupon = Float.valueOf(t.optString("coupon_price"));
            orderPublicItem.fright = frightTotal;
            Log.e("parser: ", "orderPublicItem.fright" + orderPublicItem.fright);
            // The first red packet is preselected, and its amount and id seed the summary. With an
            // empty or missing "packet" array both are zeroed.
            JSONArray jsonArray1 = t.optJSONArray("packet");
            if (jsonArray1 != null && jsonArray1.length() > 0) {
                for (int i1 = 0; i1 < jsonArray1.length(); i1++) {
                    JSONObject packetObject = jsonArray1.optJSONObject(i1);
                    RedPocketItem redPocketItem = new RedPocketItem(null);
                    redPocketItem.start_time = packetObject.optString("start_time");
                    redPocketItem.actual_price = packetObject.optString("actual_price");
                    redPocketItem.id = packetObject.optString("member_packet_id");
                    redPocketItem.title = packetObject.optString("title");
                    redPocketItem.end_time = packetObject.optString("end_time");

                    // Only index 0 starts chosen; the others are listed but unselected.
                    redPocketItem.isChoose = i1 == 0;
                    if (i1 == 0) {
                        orderPublicItem.redpocket = Float.valueOf(redPocketItem.actual_price);
                        orderPublicItem.pocketId = redPocketItem.id;
                    }
                    orderPublicItem.pocketList.add(redPocketItem);
                }
            } else {
                orderPublicItem.redpocket = 0;
                orderPublicItem.pocketId = "";
            }


            // Every coupon starts chosen. Store coupons ("state" equal to "store") also go to
            // orderInfo.couponList and their ids to shopCouponId; all others go to couponId. Every
            // coupon is added to the summary's couponList.
            JSONArray jsonArray2 = t.optJSONArray("coupon");
            if (jsonArray2 != null && jsonArray2.length() > 0) {
                for (int j1 = 0; j1 < jsonArray2.length(); j1++) {
                    GoodCouponItem goodCouponItem = new GoodCouponItem();
                    GoodCouponItem.Coupon coupon = goodCouponItem.new Coupon();
                    JSONObject couponObject = jsonArray2.optJSONObject(j1);
                    coupon.isChoose = true;
                    coupon.coupon_id = couponObject.optString("member_coupon_id");
                    coupon.title = couponObject.optString("title");
                    coupon.state = couponObject.optString("state");
                    coupon.actual_price = couponObject.optString("actual_price");
                    coupon.start_time = couponObject.optString("start_time");
                    coupon.end_time = couponObject.optString("end_time");
                    coupon.full_subtraction_price = couponObject.optString("full_subtraction_price");
                    if (coupon.state.equals("store")) {  //店铺优惠卷
                        // Ids are joined with a trailing comma that is trimmed after the loop,
                        // e.g. ids 7 and 9 build "7,9," and end as "7,9".
                        orderPublicItem.shopCouponId += coupon.coupon_id + ",";
                        coupon.store_id = couponObject.optString("store_id");
                        orderInfo.couponList.add(coupon);

                    } else {
                        orderPublicItem.couponId += coupon.coupon_id + ",";
                    }


                    orderPublicItem.couponList.add(coupon);
                }
                // Only trims when at least one id was appended, so an empty id string stays
                // untouched.
                if (orderPublicItem.couponId.length() > 0) {
                    orderPublicItem.couponId = orderPublicItem.couponId.substring(0, orderPublicItem.couponId.length() - 1);

                }
                if (orderPublicItem.shopCouponId.length() > 0) {
                    orderPublicItem.shopCouponId = orderPublicItem.shopCouponId.substring(0, orderPublicItem.shopCouponId.length() - 1);

                }

            }

            // Carries the cart ids forward so the order-confirm request can send them as its
            // id_set.
            orderPublicItem.id_set = cart_id;

            // Second pass over the same stores to total discounts over every item, including
            // stores whose goods were already read above.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                    JSONArray jsonArray1Or = jsonObject2.optJSONArray("list");
                    if (jsonArray1Or == null) {
                        continue;
                    }
                    for (int j = 0; j < jsonArray1Or.length(); j++) {
                        JSONObject object = jsonArray1Or.optJSONObject(j);


                        // Discount money per line is unit discount times quantity, e.g. "2.50" × 4
                        // = 10.0.
                        Float dis_pri = Float.valueOf(object.optString("discount_price")) * object.optInt("number");


                        // The int cast binds before the multiplication, so the per-unit points are
                        // rounded first. Example: "2.6" with number 3 gives (int)3.1 = 3, times 3
                        // = 9.
                        int dis_int = (int) (Float.parseFloat(object.optString("discount_integral")) + 0.5) * object.optInt("number");

                        orderPublicItem.discount_price = orderPublicItem.discount_price + dis_pri;
                        orderPublicItem.discount_integral = orderPublicItem.discount_integral + dis_int;

                        // Any item with pay_type "1" or "3" in any store clears the summary's
                        // payType, mirroring the per-store payStatus above.
                        if (object.optString("pay_type").equals("1") || object.optString("pay_type").equals("3")) {
                            orderPublicItem.payType = false;
                            Log.e("有积分和组合", "有积分和组合");
                        }

                    }

                }
            }
            // The summary row is appended last and also kept as orderInfo.orderItem.
            orderInfo.list.add(orderPublicItem);
            orderInfo.orderItem = orderPublicItem;
        } else {
            // Callers get null on a non-zero code and must rely on TOAST for the message.
            return null;
        }
        return orderInfo;
    }
}
