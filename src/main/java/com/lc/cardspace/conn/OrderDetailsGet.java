/*
 * Turns the order-details reply for one order_attach_id into an OrderDetailsInfo made of separate
 * display items: a title and shipping item, an optional pickup item, a group-buy or bargain line,
 * the goods list, a points item, a money summary, an order-number item and an optional
 * delivery-phone item. parser reads the top-level code and message, then walks the "result" object
 * once and fills these items in order. A few objects are shared between steps: the local shop item
 * feeds the points item, and the goods loop writes into the pickup item after it has been
 * attached. Most money and points values are copied as raw strings.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.OrderDetailsInfo;
import com.lc.cardspace.recycler.item.CollageLineItem;
import com.lc.cardspace.recycler.item.CutLineItem;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.recycler.item.MyOrderShopItem;
import com.lc.cardspace.recycler.item.OrderDetailsJfItem;
import com.lc.cardspace.recycler.item.OrderDetailsMoneyItem;
import com.lc.cardspace.recycler.item.OrderDistTel;
import com.lc.cardspace.recycler.item.OrderExpressItem;
import com.lc.cardspace.recycler.item.OrderTitleFrightItem;
import com.lc.cardspace.recycler.item.PrivateStoreItem;
import com.lc.cardspace.utils.PhoneUtils;
import com.lc.cardspace.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.util.UtilFormat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单详情（接口）
 */
@HttpInlet("order/orderDetails")
public class OrderDetailsGet extends BaseAsyPost<OrderDetailsInfo> {


    /**
     * The order to load; the reply's own order_attach_id is read separately into the title item.
     */
    public String order_attach_id;

    public OrderDetailsGet(AsyCallBack<OrderDetailsInfo> back) {
        super(back);
    }
    @Override
    protected OrderDetailsInfo parser(JSONObject object) throws Exception {
        super.parser(object);
        OrderDetailsInfo info = new OrderDetailsInfo();
        info.message = object.optString("message");
        info.code = object.optInt("code");

        JSONObject jsonObject = object.optJSONObject("result");

        // Returns a filled info only for code 0 with a "result" object. Code -1 returns a bare
        // info carrying just message and code. Any other case returns null.
        if (info.code == 0 && jsonObject != null) {
            // 收货信息 - 订单状态 - 配送方式 - 平台优惠券 -商家优惠券
            OrderTitleFrightItem orderTitleFrightItem = new OrderTitleFrightItem();
            // 是否达达
            orderTitleFrightItem.dada = jsonObject.optString("dada");
            orderTitleFrightItem.order_attach_id = jsonObject.optString("order_attach_id");
            // info keeps its own copy of the dada flag next to the title item's copy.
            info.dada = orderTitleFrightItem.dada;
            // Order-level discount totals are kept as the raw strings from the reply.
            info.discount_price = jsonObject.optString("subtotal_discount_price");
            info.discount_integral = jsonObject.optString("subtotal_discount_integral");
            info.active_price = jsonObject.optString("active_price");

            //订单编号
            info.order_attach_number = orderTitleFrightItem.order_attach_number = jsonObject.optString("order_attach_number");
            //配送方式
            info.type = orderTitleFrightItem.distribution_type = jsonObject.optString("distribution_type");
            info.is_invoice = jsonObject.optString("is_invoice");

            info.status = orderTitleFrightItem.status = jsonObject.optString("status");
            //订单类型//1普通  2拼团 3砍价订单......................
            orderTitleFrightItem.order_type = jsonObject.optString("order_type");
            // 联系人
            orderTitleFrightItem.consignee_name = jsonObject.optString("consignee_name");
            //电话
            orderTitleFrightItem.consignee_phone = jsonObject.optString("consignee_phone");

            // Points are cut at the decimal point, so "120.00" becomes "120" and "120" stays as it
            // is. The regex "\\." is needed because a bare "." would match any character.
            orderTitleFrightItem.subtotal_integral = jsonObject.optString("subtotal_integral").contains(".")?jsonObject.optString("subtotal_integral").split("\\.")[0]:jsonObject.optString("subtotal_integral");

            // Masking runs only for a non-empty number, so a missing phone stays an empty string.
            if (orderTitleFrightItem.consignee_phone.length() > 0)
                orderTitleFrightItem.consignee_phone = PhoneUtils.getAsteriskPhone(orderTitleFrightItem.consignee_phone);
            //省
            orderTitleFrightItem.address_province = jsonObject.optString("address_province");
            //市
            orderTitleFrightItem.address_city = jsonObject.optString("address_city");
            //区
            orderTitleFrightItem.address_area = jsonObject.optString("address_area");
            //街
            orderTitleFrightItem.address_street = jsonObject.optString("address_street");
            //地址
            orderTitleFrightItem.address_details = jsonObject.optString("address_details");
            //自动取消的时间
            orderTitleFrightItem.remaining_time = jsonObject.optInt("remaining_time") * 1000L;
            orderTitleFrightItem.group_activity_attach_id = jsonObject.optString("group_activity_attach_id");

            orderTitleFrightItem.distribution_tel = jsonObject.optString("distribution_tel");

            info.express_value = orderTitleFrightItem.express_value = jsonObject.optString("express_value");

            info.express_number = orderTitleFrightItem.express_number = jsonObject.optString("express_number");

            // Built for every order, but attached to info only in the distribution_type "2" branch
            // below.
            PrivateStoreItem privateStoreItem = new PrivateStoreItem();
            privateStoreItem.documentTitle = jsonObject.optString("take_code");

            privateStoreItem.good_price = jsonObject.optString("subtotal_price");

            privateStoreItem.address_name = jsonObject.optString("take_name");
            // The reply gives seconds and both items store milliseconds: 900 becomes 900000. The
            // 1000L factor makes the product a long.
            privateStoreItem.remaining_time = jsonObject.optInt("remaining_time") * 1000L;
            privateStoreItem.address_address = jsonObject.optString("take_address");

            // The pickup item's type is the order status string, not a distribution type.
            privateStoreItem.type = orderTitleFrightItem.status;

            // Only distribution_type "2" attaches privateStoreItem and the take_lat/take_lng
            // coordinates; optDouble yields NaN when a coordinate is missing. Every other type
            // gets just the title item.
            if (orderTitleFrightItem.distribution_type.equals("2")) {
                info.privateStoreItem = privateStoreItem;
                info.orderTitleFrightItem = orderTitleFrightItem;
                info.take_lat = jsonObject.optDouble("take_lat");
                info.take_lng = jsonObject.optDouble("take_lng");
            } else {
                info.orderTitleFrightItem = orderTitleFrightItem;
            }

            //拼团那行显示数据
            CollageLineItem collageLineItem = new CollageLineItem();
            // optString returns "" for a missing key, so these equals checks never see null. An
            // absent order_type matches neither branch.
            if (orderTitleFrightItem.order_type.equals("2")) {
                collageLineItem.id = jsonObject.optString("group_activity_attach_id");
                collageLineItem.state = jsonObject.optString("group_activity_status");
                // A group-buy line is attached only when TextUtil.isNull reports the activity id
                // as present; otherwise collageLineItem stays unattached.
                if (!TextUtil.isNull(collageLineItem.id)) {
                    info.collageLineItem = collageLineItem;
                }
            } else if (orderTitleFrightItem.order_type.equals("3")) {
                // Order type "3" always attaches a bargain line, even when cut_activity_id is
                // empty.
                CutLineItem cutLineItem = new CutLineItem();
                cutLineItem.id = jsonObject.optString("cut_activity_id");
                cutLineItem.state = jsonObject.optString("cut_activity_status");
                info.cutLineItem = cutLineItem;
            }

            // 店铺
            MyOrderShopItem myOrderShopItem = new MyOrderShopItem();


            //店铺地址数据
            JSONObject storeJsonObject = jsonObject.optJSONObject("store_list");
            // Two shop objects are filled from store_list: info.infoOrderShopItem for display and
            // the local myOrderShopItem. If store_list is missing, info.infoOrderShopItem stays
            // unset.
            if (storeJsonObject != null) {
                info.infoOrderShopItem=new MyOrderShopItem();
                info.infoOrderShopItem.store_id = myOrderShopItem.store_id = storeJsonObject.optString("store_id");
                info.infoOrderShopItem.store_name = myOrderShopItem.store_name = storeJsonObject.optString("store_name");
                info.infoOrderShopItem.logo = myOrderShopItem.logo = storeJsonObject.optString("logo");
                info.infoOrderShopItem.lng = myOrderShopItem.lng = storeJsonObject.optDouble("lng");
                info.infoOrderShopItem.lat = myOrderShopItem.lat = storeJsonObject.optDouble("lat");

               // Only the local shop item gets the phone; it reaches the screen through jfItem.
               myOrderShopItem.phone = storeJsonObject.optString("phone");

            }
            // A missing goods array leaves info.aList as it was, with nothing added.
            JSONArray arr = jsonObject.optJSONArray("order_goods_details");
            if (arr != null) {
                // Each item's discount_price is its unit discount times quantity. The integral
                // discount is rounded half up before multiplying, so "2.6" with quantity "3" gives
                // (int)3.1 = 3, then 3 * 3 = 9. An empty or non-numeric discount or quantity
                // throws NumberFormatException out of parser.
                for (int j = 0; j < arr.length(); j++) {
                    // 商品列表
                    MyOrderGoodItem sofa = new MyOrderGoodItem();
                    // optJSONObject returns null for an entry that is not an object, and the reads
                    // that follow would then throw NullPointerException.
                    JSONObject jsonObject1 = arr.optJSONObject(j);
                    // 是否显示 申请售后, 取消售后, 评价, 查看物流
                    sofa.sale_after_status = jsonObject.optString("sale_after_status");
                    sofa.goods_id = jsonObject1.optString("goods_id");
                    sofa.order_goods_id = jsonObject1.optString("order_goods_id");
                    sofa.order_attach_id = jsonObject1.optString("order_attach_id");
                    sofa.goods_attr = jsonObject1.optString("goods_attr");
                    sofa.attr = jsonObject1.optString("attr");
                    sofa.quantity = jsonObject1.optString("quantity");
                    sofa.original_price = jsonObject1.optString("original_price");
                    sofa.single_price = jsonObject1.optString("single_price");
                    sofa.subtotal_price = jsonObject1.optString("subtotal_price");
                    sofa.select_price = jsonObject1.optString("select_price");
                    // Same cut at the decimal point as the order points: "35.5" becomes "35".
                    sofa.select_integral = jsonObject1.optString("select_integral").contains(".")?jsonObject1.optString("select_integral").split("\\.")[0]:jsonObject1.optString("select_integral");
                    sofa.status = jsonObject1.optString("status");
                    sofa.sub_freight_price = jsonObject1.optString("sub_freight_price");
                    sofa.pay_type = jsonObject1.optString("pay_type");
                    // payType is the order-level pay_type, while pay_type on the line above comes
                    // from the item.
                    sofa.payType = jsonObject.optString("pay_type");


                    // privateStoreItem is already held by info, so after the loop its good_name is
                    // the last item's name.
                    privateStoreItem.good_name = sofa.goods_name = jsonObject1.optString("goods_name");
                    //商品自定义文字
                    sofa.goods_name_style = jsonObject1.optString("goods_name_style");
                    sofa.file = jsonObject1.optString("file");
                    sofa.type = jsonObject.optString("distribution_type");
                    // Order-level subtotal_price is set inside the loop, so it is assigned only
                    // when at least one goods entry exists.
                    info.subtotal_price = jsonObject.optString("subtotal_price");

                    // 子单减免
                    sofa.sub_fullSub_price = jsonObject1.optString("sub_fullSub_price");
                    // 子平台优惠券
                    sofa.subPlatformCouponPrice = jsonObject1.optString("sub_share_platform_coupon_price");
                    // 子店铺优惠券
                    sofa.subShopCouponPrice = jsonObject1.optString("sub_share_shop_coupon_price");
                    // 子平台红包
                    sofa.subtotalPacketPrice = jsonObject1.optString("subtotal_share_platform_packet_price");

                    // 折扣
                    sofa.discount_price = Float.valueOf(jsonObject1.optString("discount_price")) * Integer.parseInt(sofa.quantity);
                    //积分折扣
                    sofa.discount_integral = (int) (Float.parseFloat(jsonObject1.optString("discount_integral")) + 0.5) * Integer.parseInt(sofa.quantity);
                    // 订单实际付款
                    sofa.trueMoney = jsonObject1.optString("subtotal_price");
                    //积分
                    sofa.subtotal_integral = jsonObject1.optString("subtotal_integral");

                    // pay_type "1" or "3" clears payStatus; any other value leaves
                    // MyOrderGoodItem's default.
                    if (jsonObject.optString("pay_type").equals("1") || jsonObject.optString("pay_type").equals("3")) {
                        sofa.payStatus = false;
                    }
                    // store_id comes from the order object, not from store_list, so every item
                    // gets the same value.
                    sofa.store_id = jsonObject.optString("store_id");

                    //退款信息
                    JSONObject refundInfoObj = jsonObject1.optJSONObject("order_goods_refund_list");
                    // When refund data is present it overwrites order_goods_id with the refund
                    // record's value.
                    if (refundInfoObj != null) {
                        sofa.order_goods_refund_id = refundInfoObj.optString("order_goods_refund_id");
                        sofa.order_goods_id = refundInfoObj.optString("order_goods_id");
                    }

                    // Each item also carries the order status string.
                    sofa.frightstatus = orderTitleFrightItem.status;

                    info.aList.add(sofa);
                }
            }
            // 赠送的积分
            OrderDetailsJfItem jfItem = new OrderDetailsJfItem();
            // Built from the local shop item, so with no store_list these fields keep
            // MyOrderShopItem's defaults.
            jfItem.phone = myOrderShopItem.phone;

            jfItem.shop_id = myOrderShopItem.store_id;
            jfItem.shop_title = myOrderShopItem.store_name;
            jfItem.jf = jsonObject.optString("subtotal_back_integral");
            info.jfItem = jfItem;


            // 价格
            OrderDetailsMoneyItem moneyItem = new OrderDetailsMoneyItem();
            JSONArray order_type = jsonObject.optJSONArray("order_goods_details");

            // The summary's discount_price is always reset to 0 here; per-item discounts live on
            // the goods.
            moneyItem.discount_price = 0.0f;

            //运费
            moneyItem.fright = jsonObject.optString("subtotal_freight_price");
            moneyItem.order_type = jsonObject.optString("order_type");
            //优惠券金额
            moneyItem.coupon = jsonObject.optString("subtotal_coupon_price");
            //红包合计
            moneyItem.pocket = jsonObject.optString("total_packet_price");
            //商品金额
            moneyItem.goodMoney = jsonObject.optString("subtotal_original_price");
            //合计积分
            moneyItem.original_integral = jsonObject.optString("subtotal_original_integral");
            moneyItem.total_packet_price=jsonObject.optString("total_packet_price");
            moneyItem.specialmoney = jsonObject.optString("total_cut_amount");
            // subtotal_price is parsed as a float before formatting, so an empty or non-numeric
            // value throws NumberFormatException out of parser.
            moneyItem.money = UtilFormat.getInstance().formatPrice(Float.valueOf(jsonObject.optString("subtotal_price")));
            // The summary's points use the same cut at the decimal point as the title item.
            moneyItem.subtotal_integral = jsonObject.optString("subtotal_integral").contains(".")?jsonObject.optString("subtotal_integral").split("\\.")[0]:jsonObject.optString("subtotal_integral");
            info.moneyItem = moneyItem;
            OrderExpressItem orderExpressItem = new OrderExpressItem();

            // message here is read from inside "result", not from the top-level message stored on
            // info.
            orderExpressItem.message = jsonObject.optString("message");
            orderExpressItem.orderTime = jsonObject.optString("create_time");
            orderExpressItem.orderNumber = jsonObject.optString("order_attach_number");

            info.orderExpressItem = orderExpressItem;

            // The delivery-phone item is attached only when distribution_tel is present.
            if (!TextUtil.isNull(jsonObject.optString("distribution_tel"))) {
                OrderDistTel orderDistTel = new OrderDistTel();

                orderDistTel.phone = jsonObject.optString("distribution_tel");

                info.orderDistTel = orderDistTel;
            }
            return info;
        } else if (info.code == -1) {
            return info;
        }

        return null;
    }
}
