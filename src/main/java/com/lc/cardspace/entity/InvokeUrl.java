/*
 * Response whose data holds combination, a background image and a QR code; combination starts
 * empty, not null.
 */
package com.lc.cardspace.entity;

public class InvokeUrl {



    public int code;

    public DataBean data;

    public String message;

    public class DataBean {
        public String combination = "";
        public String bg_img;

        public String qr_code;
    }
}
