/*
 * Maps the store's recommended goods: a code and a message, then a list of goods, each with a
 * picture, a name, a selling price and a market price.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of store/index: the store's recommended goods.
 */
public class ShopHomeIndexList {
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
        private String file;
        private String goods_name;
        /**
         * Prices stay strings as sent, for example "19.90", so any sum needs a parse first;
         * market_price is the original price shown beside shop_price.
         */
        private String shop_price;
        private String market_price;    //原价

        public String getFile() {
            return file;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }
    }
}
