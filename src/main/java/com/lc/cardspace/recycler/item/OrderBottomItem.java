/*
 * Extends the adapter library's GoodItem, so it must be built from a ShopItem, which the
 * constructor passes on to the superclass. It implements Serializable and adds per-store ordering
 * values. Its CouponItem, Invoice and list objects are created eagerly, so callers can set their
 * fields without null checks. For serialization to succeed, those referenced types must be
 * serializable as well.
 */
package com.lc.cardspace.recycler.item;

import com.lc.cardspace.entity.SelfLiftingItem;
import com.lc.cardspace.eventbus.Invoice;
import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderBottomItem extends GoodItem implements Serializable {

    /**
     * couponItem and packetItem are two separate CouponItem instances, so changing one does not
     * affect the other.
     */
    public CouponItem couponItem = new CouponItem();
    public CouponItem packetItem = new CouponItem();
    public float fright;
    public float total;
    public String express_freight_price;
    public String city_freight_price;
    public boolean is_express;
    public boolean is_city;
    public boolean is_shop;
    /**
     * is_added_value_tax and paytype start as "0" and default_express_type as "1", so code that
     * tests them must compare strings.
     */
    public String is_added_value_tax = "0";
    public String paytype = "0";
    public String message = "";//	string	是	买家留言
    public int integral;//	int	是	可获得积分
    public String default_express_type = "1";
    public String goods_weight;
    public String city_freight_msg = "";//商品同城配送信息提示
    public Invoice invoice = new Invoice();//发票数据信息
    public boolean payStatus = true;
    public String take_id;
    public List<SelfLiftingItem> list = new ArrayList<>();
    public String pay_type;
    public int total_integral;
    public int select_integral;
    public int count;
    public String store_id;

    public OrderBottomItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
