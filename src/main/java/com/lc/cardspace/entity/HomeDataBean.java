/*
 * Holds the home page answer once Gson has filled the private fields by their JSON names. Only
 * getters exist, so callers can read code, message and the nested lists but never change them.
 * Each list element mirrors one JSON object, and a popular good carries its shop as a nested
 * object.
 */
package com.lc.cardspace.entity;

import java.util.List;

/**
 * Home page sections, mapped by Gson: data.adv_list are the adverts of the horizontal strip, data
 * popularity the popular goods of the recommend row.
 */
public class HomeDataBean {

    private int code;

    private String message;

    /**
     * Fields missing from the JSON keep Java defaults, so data and both of its lists can be null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AdvListBean> adv_list;

        private List<PopularityBean> popularity;

        public List<AdvListBean> getAdv_list() {
            return adv_list;
        }

        public List<PopularityBean> getPopularity() {
            return popularity;
        }

        /**
         * type: 0 content is a web link, 1 a goods id, 2 an integral order id.
         */
        public static class AdvListBean {

            private String file;

            /**
             * A missing type stays 0, which reads the same as a web link.
             */
            private int type;

            private String title;

            private String content;

            public String getFile() {
                return file;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }

        public static class PopularityBean {

            private String goods_id;

            private String goods_name;

            private String file;

            /**
             * The price is kept as the text the server sent; nothing here turns it into a number.
             */
            private String shop_price;

            private StoreBean store;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getFile() {
                return file;
            }

            public String getShop_price() {
                return shop_price;
            }

            /** May be null when the good has no shop. */
            public StoreBean getStore() {
                return store;
            }

            /**
             * Only store_id and store_name are read from the nested object; Gson skips any other
             * keys in it.
             */
            public static class StoreBean {

                private String store_id;

                private String store_name;

                public String getStore_id() {
                    return store_id;
                }

                public String getStore_name() {
                    return store_name;
                }
            }
        }
    }
}
