/*
 * Describes one card order: goods id and name, quantity, prices, times, payment and goods types,
 * and a list of KamiBean entries, each with its own name, password, price, status, end time and
 * use time.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class CardDetailBean {
    public int g_id;
    public String g_name;
    public int quantity;
    public String total_price;
    public String price;
    public String good_img;
    public String m_name;
    public String total_integral;
    public String endtime;
    public String m_type;
    public String password;

    public String goods_type;
    public String o_pay_type;

    public String create_time;
    /**
     * is_end is an int flag, while the other timing fields are strings.
     */
    public int is_end;
    public String api_code;
    public String order_number;

    /**
     * isSelect is a local selection flag that starts false.
     */
    public boolean isSelect;
    /**
     * kami starts as an empty list, so it can be iterated without a null check.
     */
    public List<KamiBean> kami = new ArrayList<>();

    public static class KamiBean {
        public String name;
        public String password;
        public String price;
        public String status;
        public String endtime;

        public String use_time;


        public int id;
        public int carmi_goods_id;
        public String member;
        public String order_number;

    }
}
