/*
 * Response whose data holds app and wap click values, an open flag and a path as strings.
 */
package com.lc.cardspace.entity;

public class Invoke {


    public int code;

    public DataBean data;

    public String message;

    public class DataBean {

        public String app_click;

        public String is_open;

        public String path;

        public String wap_click;
    }
}
