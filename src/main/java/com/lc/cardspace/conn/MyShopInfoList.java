/*
 * Getter-only bean for the store's daily figures: result holds member counts, order counts and
 * money totals as plain fields read through getters.
 */
package com.lc.cardspace.conn;

/**
 * Answer of my/storeprofit: the store's figures for one day.
 */
public class MyShopInfoList {
    private int code;    //0 成功
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Counts are ints and money totals are strings, so amounts keep the server's formatting;
         * an unset int reads as 0, while an unset string stays null.
         */
        private int membernum;    //会员总数
        /**
         * expenditure and income are string totals, while expenditure_today and income_today are
         * ints; despite the shared names they are separate values.
         */
        private String expenditure;    //积分赠送总额
        private int newmembernum;    //新增会员数
        private int num;    //活跃会员数
        private String customer;    //客单价
        private int ordernum;    //有效订单数
        private String turnover;    //营业额
        private String reflect;    //今日可提现总额
        private String income;    //积分抵现总额
        private int expenditure_today;    //积分赠送数
        private int income_today;    //积分抵现数
        private int refundorder;    //退款订单数

        public int getMembernum() {
            return membernum;
        }

        public String getExpenditure() {
            return expenditure;
        }

        public int getNewmembernum() {
            return newmembernum;
        }

        public int getNum() {
            return num;
        }

        public String getCustomer() {
            return customer;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public String getTurnover() {
            return turnover;
        }

        public String getReflect() {
            return reflect;
        }

        public String getIncome() {
            return income;
        }

        public int getExpenditure_today() {
            return expenditure_today;
        }

        public int getIncome_today() {
            return income_today;
        }

        public int getRefundorder() {
            return refundorder;
        }
    }
}
