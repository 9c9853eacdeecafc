/*
 * Models the profile page response: a string code, a message and data that bundles an encrypt
 * parameter, distribution info, user info and two lists of labelled counts. Every nested class is
 * Serializable. The two lists start empty; the other nested objects start null.
 */
package com.lc.cardspace.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MineModle implements Serializable {

    /**
     * A String here, unlike the int code of most sibling responses, so it must be compared as
     * text.
     */
    public String code;

    public String message;

    public MineData data;

    public class MineData implements Serializable{

        public Encrypt encrypt;

        public Distribution distribution;

        public UserInfo userInfo;

        public ArrayList<OrderStatData> orderStat = new ArrayList<>();

        public ArrayList<AssistantData> assistant = new ArrayList<>();


    }
    public class Encrypt implements Serializable{

        public String parameter;
    }

    public class Distribution implements Serializable{


        public String distribution_id;

        public String level_pos;

        public String mark_alias;

        public String level_title;

        public String distribution_level_id;

        public String distribution_status;
    }

    public class UserInfo implements Serializable{

        public String given_integral;

        public String in_state;

        public String information;

        public String pay_points;

        public String crowd_integral;

        public String avatar;

        public String card_number;

        public String phone;

        public String storenum;

        public String storename;

        public String nickname;

        public String rank_img;

        public String distribution_superior;

        public String usable_money;

        public String growth_value;

    }

    /**
     * OrderStatData and AssistantData have the same fields: img, title, key and count.
     */
    public class OrderStatData implements Serializable{


        public String img;

        public String title;

        public String key;

        public String count;
    }

    public class AssistantData implements Serializable{

        public String img;

        public String title;

        public String key;

        public String count;
    }
}
