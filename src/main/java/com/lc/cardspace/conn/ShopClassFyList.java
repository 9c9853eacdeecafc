/*
 * Holds a store's goods categories as mapped from a JSON answer: a code and a message at the top,
 * then a list of id and title pairs in result. No field has a setter, so the mapping is the only
 * writer.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of store/classify_list: a store's goods categories.
 */
public class ShopClassFyList {
    /**
     * An answer without code leaves the int at 0, which is the success value.
     */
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
        private int store_goods_classify_id;
        private String title;

        public int getStore_goods_classify_id() {
            return store_goods_classify_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
