package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 商品详情 / 购物车 / 确认订单的优惠券数据; each coupon is built with goodCouponItem.new Coupon().
 */
public class GoodCouponItem extends Item {

    /**
     * 一张优惠券. Serializable (with its GoodCouponItem) through Item, since order data carrying it
     * travels in intents.
     */
    public class Coupon extends Item {
        //优惠券id (确认订单里是 member_coupon_id)
        public String coupon_id;
        public String title;
        //"store" 店铺优惠券，其他 平台优惠券
        public String state;
        public String store_id;
        //领取状态，null / "" / "0" 可以领取，"1" 已领取
        public String member_state;
        //优惠金额
        public String actual_price;
        //满多少可用
        public String full_subtraction_price;
        public String start_time;
        public String end_time;
        public String goods_classify_id;
        public int exchange_num;
        //已领取数量
        public int get_count;
        //限领数量
        public int limit_num;
        //是否选中使用
        public boolean isChoose;
    }
}
