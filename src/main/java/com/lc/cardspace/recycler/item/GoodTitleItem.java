/*
 * Holds a flat record of public fields and has no methods of its own. It extends Item from the
 * adapter helper library, so it can be stored wherever an Item is expected, such as the List<Item>
 * fields elsewhere in this package. Callers fill the fields directly, and nothing here checks or
 * links them. Most fields are String and start null. A few start as an empty string or "0", and
 * the int, long and boolean fields start at Java's defaults of 0 and false.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class GoodTitleItem extends Item {
    public String image;
    public String pay_type;
    public String title;
    /**
     * sale, max_price and the other price fields are typed String, so any arithmetic on them needs
     * parsing first.
     */
    public String sale;
    public String max_price;
    public String member_price;//会员价
    public String distribution_accumulative;//累计分销商品
    public String distribution_accumulative_price;//累计分销商品价格
    public String discount;
    public String normalPrice;
    public String integral;
    public String min_integral;
    public String max_integral;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before
     * assignment.
     */
    public String products_id="";
    public String shop_price;
    public String time_limit_price;
    public String goods_number;

    public String is_vip;
    public String group_price;
    public String cut_price;

    public boolean is_group;
    public boolean is_bargain;
    public String good_id;

    public String group_num;//几人成团
    public String group_activity_id="";
    public String cut_activity_id="";

    /**
     * limit_purchase and limit_purchase_used are ints, so they read 0 until set, not null.
     */
    public int limit_purchase;//限购量
    public int limit_purchase_used;//已抢量
    public boolean is_limit;
    public String limit_sales_volume;//限售量

    public int limitup_number;//部分城市限购
    public int limit_number;//全国限购商品

    public boolean is_shop;
    public String store_id;
    public String store_name;

    public String comeType;


    public String group_success_num;//成团量
    public String cut_success_num;//砍价成功人数
    /**
     * Both distribution flags are strings that start as "0", so code must compare them as text.
     */
    public String is_distribution="0";
    public String is_distributor="0";

    public boolean is_express;
    public boolean is_city;
    public String optionalPay="";
    public String ticket_id;
    public String ratio;
    public String storagePrice;
    public String storageIntegral;
    public String storagePayType="";
    /**
     * A long that starts at 0 until a caller assigns it.
     */
    public long continue_time;
    public String app_distribution_code_file;
    public String app_goods_code_file;
    public String service_telephone="";
    public String city;
    public String province;
    public String market_price;
    public String web_content;

}
