/*
 * Turns the invoice order-detail response into an OrderInfo for one product from one store. The
 * list is built as: the address row, a pay-type row holding that store's header, the store header,
 * a single goods row with quantity fixed at 1, and an invoice bottom row. The bottom row takes
 * freight from the first entry of the "freight" array, while the delivery-method flags go onto the
 * store header. A non-zero code returns null after the message is stored in TOAST.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Address;
import com.lc.cardspace.recycler.item.InvoiceOrderBottomItem;
import com.lc.cardspace.recycler.item.OrderGoodItem;
import com.lc.cardspace.recycler.item.OrderInfo;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.recycler.item.ShopPayTypeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("invoice/order_detail")
public class ConfirmOrderInvoicePost extends BaseAsyPostForm<OrderInfo> {

    public String store_id = "";
    public String member_address_id = "";

    public ConfirmOrderInvoicePost(AsyCallBack<OrderInfo> callBack) {
        super(callBack);
    }


    /**
     * Requires a "result" object and a "freight" array when the code is 0. optJSONObject and
     * optJSONArray return null for missing keys, and the calls made on those nulls then throw.
     */
    @Override
    protected OrderInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        OrderInfo orderInfo = new OrderInfo();
        TOAST = orderInfo.message = t.optString("message");
        orderInfo.code = t.optInt("code");
        if (orderInfo.code == 0) {
            JSONObject jsonObject1 = t.optJSONObject("member_address");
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
            }
            orderInfo.list.add(address);

            ShopPayTypeItem shopPayTypeItem = new ShopPayTypeItem();
            orderInfo.list.add(shopPayTypeItem);
            orderInfo.shopPayTypeItem = shopPayTypeItem;
            JSONObject result = t.optJSONObject("result");
            OrderShopItem orderShopItem = new OrderShopItem();
            // The header is registered in the pay-type row before its fields are filled; it is the
            // same object, so later assignments show through.
            shopPayTypeItem.list.add(orderShopItem);
            jsonObject1 = t.optJSONObject("store");

            if (jsonObject1 != null) {
                orderShopItem.shop_id = jsonObject1.optString("store_id");
                orderShopItem.shopname = jsonObject1.optString("store_name");
                // Any value other than "0", including a missing field (""), is normalised to "1"
                // and gives type "3".
                orderShopItem.is_pay_delivery = jsonObject1.optString("is_pay_delivery").equals("0") ? "0" : "1";
                if (orderShopItem.is_pay_delivery.equals("0")) {   //类型为商家
                    orderShopItem.type = "1";
                } else {
                    orderShopItem.type = "3";
                }
                orderShopItem.logo = jsonObject1.optString("logo");

            }


            OrderGoodItem orderGoodItem = new OrderGoodItem(orderShopItem);
            // goods_id is stored on both the goods row and orderInfo.
            orderInfo.goods_id = orderGoodItem.goods_id = result.optString("goods_id");
            orderGoodItem.title = result.optString("goods_name");
            // Quantity is fixed at 1 regardless of the response.
            orderGoodItem.number = 1;
            orderGoodItem.thumb_img = result.optString("file");
            // shop_price must be a numeric string.
            orderGoodItem.price = Float.valueOf(result.optString("shop_price"));

            orderInfo.list.add(orderShopItem);
            orderInfo.list.add(orderGoodItem);

            InvoiceOrderBottomItem orderBottomItem = new InvoiceOrderBottomItem(orderShopItem);

            // Only the first freight entry is read. express_freight_price must be numeric because
            // it is parsed into the bottom row's freight.
            JSONObject obj = t.optJSONArray("freight").optJSONObject(0);
            if (obj != null) {
                orderBottomItem.goods_weight = obj.optString("goods_weight");
                orderBottomItem.freight = Float.valueOf(obj.optString("express_freight_price"));
                orderBottomItem.city_freight_price = obj.optString("city_freight_price");
                // The delivery-method flags are set on the store header here, not on the bottom
                // row as in the cart parser.
                orderShopItem.is_city = obj.optString("city_freight_sup").equals("1");
                orderShopItem.is_shop = obj.optString("take_freight_sup").equals("1");
                orderShopItem.is_express = obj.optString("express_freight_sup").equals("1");

            }
            orderInfo.list.add(orderBottomItem);
        } else {
            return null;
        }

        return orderInfo;
    }


}
