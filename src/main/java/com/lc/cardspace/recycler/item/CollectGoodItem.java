package com.lc.cardspace.recycler.item;

import com.lc.cardspace.entity.GoodAttributeEntity;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.ShopItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏 / 浏览记录的商品. isDelete (from CarItem) is its check in delete mode, and price (from
 * GoodItem) is the subscribed price, 0 when none. integral here is the goods' point text and hides
 * GoodItem's int integral.
 */
public class CollectGoodItem extends GoodItem {
    public String collect_goods_id;
    public String goods_id;
    public String goods_name;
    public String file;
    //加入购物车用的图片
    public String cart_file;
    public String shop_price;
    public String store_id;
    public String products_id;
    //库存
    public String goods_number;
    public String is_vip;
    public int discount;
    //支付方式 1 积分 2 现金 ...
    public String pay_type;
    public String integral;
    public String min_integral;
    public String max_integral;
    public String max_price;
    //兑换比
    public String ratio;
    //拼团 "1" 是
    public String is_group;
    public String group_num;
    public String group_price;
    //砍价 "1" 是
    public String is_bargain;
    public String cut_price;
    //限时抢购 "1" 是
    public String limit_state;
    public String time_limit_price;
    //"1" 已下架
    public String is_invalid;

    //浏览日期，today 为服务器的当天日期
    public String date;
    public String today;
    //是否是该日期的第一个商品（显示日期）
    public boolean isdate;

    public List<GoodAttributeEntity> attrList = new ArrayList<>();

    public CollectGoodItem(ShopItem shopItem) {
        super(shopItem);
    }
}
