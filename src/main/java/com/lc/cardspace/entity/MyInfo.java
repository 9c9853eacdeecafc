/*
 * Flat profile data for the user: avatar, nickname, phone, balances, counts of records and
 * collections, rank and distribution fields, an encrypt parameter and an int code. Every field
 * except code is a String and starts null, so each must be checked before use.
 */
package com.lc.cardspace.entity;

import java.io.Serializable;

public class MyInfo implements Serializable {



    public String avatar;

    public String coupon;

    public String in_state;

    public String information;

    public String nickname;

    public String phone;

    public String pay_points;

    public String usable_money;

    public String record_goods;

    public String collect_store;

    public String collect_goods;

    public String collect_article;

    public String red_packet;

    public int code;


    public String parameter;

    public String distribution_superior;

    public String rank_img;

    public String distribution_level;

    public String distribution_id;

    public String level_pos;

    public String distribution_title;

    public String mark_alias;

    public String rank_points;

    public String distribution_status;
}
