/*
 * Combines the integral home screen's list, member info, an advert, code, message and paging
 * counts. arrayList and memberInfo are created up front, while adv starts null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.BaseArrayList;

public class IntegralHomeInfo {

    public BaseArrayList arrayList = new BaseArrayList();
    public MemberInfo memberInfo  = new MemberInfo();


    public Adv adv;

    public int code;

    public String message;

    public int current_page;

    public int per_page;

    public int total;

    public class MemberInfo{

        public String integral;

        public String nickname;

        public String pay_points;

        public String avatar;

        public String sign_state;

        public String continuous_days;
    }
}
