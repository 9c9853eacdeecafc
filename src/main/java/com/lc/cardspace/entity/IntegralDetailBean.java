/*
 * Holds a paged integral history plus total, last and next integral values and a code; result and
 * its data list are created up front.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailBean {


    public ResultBean result = new ResultBean();

    public int code;

    public String total_integral;

    public String last_integral;

    public String next_integral;



    public class ResultBean {

        public int current_page;

        public int last_page;

        public int per_page;

        public int total;

        public List<IntegralDetailModle> data = new ArrayList<>();


    }

    /**
     * Extends Item, so history entries can be held in Item-typed lists.
     */
    public class IntegralDetailModle extends Item{

        public String create_time;

        public String describe;

        public String integral;

        public String price;

        public String type;


    }
}
