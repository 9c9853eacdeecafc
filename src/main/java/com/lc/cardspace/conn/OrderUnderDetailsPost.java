/*
 * Fetches one offline order's details and splits the result into three UnderOrderInfo parts: the
 * store header, the money summary, and the order number with its creation time. A nonzero code or
 * a missing result yields null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.UnderOrderInfo;
import com.lc.cardspace.recycler.item.InstructionsOrderMoneyItem;
import com.lc.cardspace.recycler.item.OrderExpressItem;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/orderUnderLineDetails")
public class OrderUnderDetailsPost extends BaseAsyPostForm<UnderOrderInfo> {

    public String order_attach_id;

    public OrderUnderDetailsPost(AsyCallBack<UnderOrderInfo> back) {
        super(back);
    }

    @Override
    protected UnderOrderInfo parser(JSONObject t) throws Exception {

        super.parser(t);

        UnderOrderInfo info=new UnderOrderInfo();

        // The message is stored on info and in TOAST before the null checks below.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");

        JSONObject object1=t.optJSONObject("result");

        if (info.code!=0||object1==null)
            return null;

        OrderShopItem orderShopItem=new OrderShopItem();

        JSONObject object2=object1.optJSONObject("store_list");

        // Without store_list, orderShopItem stays unset on info rather than holding an empty item.
        if (object2!=null){
            orderShopItem.logo=object2.optString("logo");
            orderShopItem.shop_id=object2.optString("store_id");
            orderShopItem.shopname=object2.optString("store_name");

            info.orderShopItem=orderShopItem;
        }

        InstructionsOrderMoneyItem moneyItem=new InstructionsOrderMoneyItem();

        moneyItem.couponmoney=object1.optString("total_coupon_price");
        moneyItem.pocketmoney=object1.optString("total_packet_price");
        moneyItem.jf=object1.optString("subtotal_back_integral");
        // goodmoney adds the coupon and packet amounts back onto total_price; for example, 80 + 5
        // + 15 gives "100.0". All three strings must parse as floats, since Float.valueOf throws
        // NumberFormatException out of parser otherwise.
        moneyItem.goodmoney = (Float.valueOf(object1.optString("total_price"))+
                Float.valueOf(moneyItem.pocketmoney)+Float.valueOf(moneyItem.couponmoney))+"";
        // payMoney is total_price alone, so in the example above it is 80.0.
        moneyItem.payMoney=Float.valueOf(object1.optString("total_price"));
        info.moneyItem=moneyItem;

        OrderExpressItem orderExpressItem=new OrderExpressItem();
        orderExpressItem.orderNumber=object1.optString("order_attach_number");
        orderExpressItem.orderTime=object1.optString("create_time");
        info.orderExpressItem=orderExpressItem;

        return info;
    }
}
