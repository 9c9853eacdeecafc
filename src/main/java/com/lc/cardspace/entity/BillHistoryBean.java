package com.lc.cardspace.entity;

import java.util.List;

/**
 * 历史抬头 (invoice_explain/getRiseHistory), mapped by Gson: the invoice titles used before, newest
 * first. rise is "1" for a person and "2" for a company; the company fields are empty for a
 * person.
 */
public class BillHistoryBean {

    public int code;

    public String message;

    public List<ResultBean> result;

    public class ResultBean {

        public String rise;//发票抬头类型 个人--1；公司--2

        public String rise_name;//抬头名称

        public String company;//公司名称

        public String identification;//税号

        public String invoice_address;//地址

        public String invoice_phone;//电话

        public String bank;//开户银行

        public String account;//银行账户
    }
}
