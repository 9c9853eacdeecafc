/*
 * Getter-only bean for one page of a store's goods. result carries total, per_page and
 * current_page, plus the goods as DataBean items with image, name, price and original price.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of store/goods_list: one page of a store's goods in one category.
 */
public class ShopAllGoodsList {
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
        private int total;    //总条数
        private int per_page;    //每页条数
        private int current_page;    //当前页
        /**
         * Starts as an empty list, so a page with no data key still gives a list to iterate.
         */
        private List<DataBean> data = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String file;
            private String goods_name;
            /**
             * Both prices stay strings as sent, so no rounding or number parsing happens in this
             * bean.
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
}
