/*
 * Maps the store details answer into one ResultBean: text fields for the store, a QR code, and two
 * string lists of picture entries, the qualifications and the album. Only code, message and result
 * sit at the top.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of store/info: the store's details, qualification pictures and album.
 */
public class ShopInfoList {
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
        private String store_name;
        private String logo;
        /**
         * notice and phone default to "", while the other strings stay null when the answer leaves
         * them out.
         */
        private String notice = "";    //公告
        private String phone = "";
        private String address;
        private String new_huodong;    //新活动
        private String qr_code;    //店铺二维码
        /**
         * Both lists start empty, so a store with no pictures gives size 0 rather than null unless
         * the mapping writes null into them.
         */
        private List<String> qualification = new ArrayList<>();    //资质
        private List<String> brief_multiple_file_oss = new ArrayList<>();    //相册

        public String getStore_name() {
            return store_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getNotice() {
            return notice;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getNew_huodong() {
            return new_huodong;
        }

        public String getQr_code() {
            return qr_code;
        }

        public List<String> getQualification() {
            return qualification;
        }

        public List<String> getBrief_multiple_file_oss() {
            return brief_multiple_file_oss;
        }
    }
}
