package com.lc.cardspace.conn;

/**
 * Answer of integral/integral_web: the member's points and the crowdfunding activity to transfer to.
 */
public class GetZhongchouInfoList {
    private int code;    //0 成功
    private String message;
    private String pay_points;    //可用积分
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPay_points() {
        return pay_points;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int integral_raise_activity_id;    //众筹活动ID
        private String integral;    //众筹所需积分

        public int getIntegral_raise_activity_id() {
            return integral_raise_activity_id;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
