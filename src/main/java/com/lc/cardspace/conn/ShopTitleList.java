/*
 * Maps the platform's store categories: a code and a message, then a list of id and title pairs in
 * result. The ShopFenleiBean entries of the dropdown are built from these.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of store/platform_classify: the platform's store categories.
 */
public class ShopTitleList {
    private int code;    //0 成功
    private String message;
    private List<ResultBean> result = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int store_classify_id;
        private String title;

        public int getStore_classify_id() {
            return store_classify_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
