/*
 * Response whose data reports distribution and distributor status, a distribution id and a
 * first-time flag, all as strings.
 */
package com.lc.cardspace.entity;

public class IsBecomeModel {



    public int code;

    public DataBean data;

    public String message;

    public class DataBean {
        public String has_distribution;

        public String distribution_id;

        public String has_distributor;
        public String is_first_tobe;
    }
}
