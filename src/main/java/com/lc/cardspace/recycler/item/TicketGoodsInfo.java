/*
 * Gathers a goods detail response into one object: code and message, the title, advert,
 * distribution, coupon, evaluate and parameter items, attributes, tags and purchase limits. It
 * extends nothing, unlike the Item classes beside it.
 */
package com.lc.cardspace.recycler.item;

import com.lc.cardspace.entity.GoodAttributeEntity;
import com.lc.cardspace.entity.TagEntity;

import java.util.ArrayList;
import java.util.List;

public class TicketGoodsInfo {
    public int code;
    public int discount;
    public GoodTitleItem goodTitleItem;
    public AdvertItem advertItem;
    public GoodDistributionItem distributionItem;
    //优惠券数据
    public GoodCouponItem goodCouponItem;
    //评价数据
    public GoodEvaluateItem goodEvaluateItem;
    //参数数据
    public GoodParameterItem goodParameterItem;

    public List<GoodAttributeEntity> attrs = new ArrayList<>();

    /**
     * Unlike attrs, this starts null, so check it before use.
     */
    public List<TagEntity> tagEntityList;
    public String message;
    public String carImage;
    public String collect;
    public int is_putaway;
    public String goods_id;
    //返回参加拼团成功的商品人数
    public String group_success_num;
    public String is_own_shop;
    //限购数量
    public int limit_number;
    //购买累计限制
    public int buy_cum_limit;
    //参加营销活动是否限购 1 是 2 否
    public int limit_purchase_used;

    /**
     * An int, so it reads 0 until it is set.
     */
    public int limit_depository_num;

    public String attr;

    //商品介绍
    public String Goods_introduce;

    public String store_id;



}
