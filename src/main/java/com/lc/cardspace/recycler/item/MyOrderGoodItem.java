/*
 * Holds one entry as public fields. It implements Serializable rather than extending Item, so
 * instances can go through Java serialization. For that to work, the GoodAttributeEntity and
 * ButtonVideoItem objects in its lists must be serializable too. Most fields are String and start
 * null. The non-null defaults are star 4, evaluatState 200, isNoName "1", payStatus true and the
 * two lists, which are created empty.
 */
package com.lc.cardspace.recycler.item;

import com.lc.cardspace.entity.GoodAttributeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderGoodItem implements Serializable {

    public String order_goods_id;

    public String goods_name_style;
    public String single_price;
    public String single_integral;
    public String goods_name;
    public String payType;
    public String content;
    public String file;
    public String select_price;
    public String select_integral;
    public String goods_attr;
    public String goods_id;
    public String original_price;
    public String original_integral;
    public String original_max_integral;
    public String original_min_integral;
    public String store_id;
    public String attr;
    /**
     * quantity is a String, so it must be parsed before any counting or arithmetic.
     */
    public String quantity;
    public String status;
    public String sale_after_status;
    public String order_goods_refund_id;
    public String order_attach_id;
    public String type;
    public String sub_freight_price;
    public String sub_fullSub_price;
    public String frightstatus;
    public String subtotal_price;
    public String subtotal_integral;
    public String subShopCouponPrice;
    public String subPlatformCouponPrice;
    public String subtotalPacketPrice;
    public String trueMoney;
    public String pay_type;
    public int star = 4;
    public int evaluatState = 200;
    /**
     * discount_integral is an int and discount_price a float, unlike the String price fields. They
     * start at 0 and 0.0 and need no parsing.
     */
    public int discount_integral;
    public float discount_price;
    public String distribution_type;

    public String videoUrl;
    public String firstVideoPic;
    public String isNoName = "1";

    public List<GoodAttributeEntity> list = new ArrayList<>();
    public boolean payStatus = true;
    public List<ButtonVideoItem> evaluatePhone = new ArrayList<>();


}
