/*
 * Maps the store search answer: result wraps the paging counters and one page of DataBean stores.
 * Each store carries the same display fields as the nearby list, plus shop_goods, a list of goods
 * with id, picture, name and prices. Each store also carries the screen-only clickType flag that
 * selects folded or full coupons.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of store/search_list: one page of stores found, each with up to three of its goods.
 */
public class ShopSearchList {
    private int code;    //0 成功
    private String message;
    /**
     * No default: an answer without result leaves it null, unlike the lists inside it.
     */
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
         * total counts across pages while data is one page: with total 12 and per_page 10, page 2
         * holds the last 2 stores.
         */
        private int total;    //总条数
        private int per_page;    //每页条数
        private int current_page;    //当前页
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
            private int store_id;
            private String store_name;
            private String logo;
            /**
             * Only 6 has a named meaning (resting); 0 is what an absent key leaves.
             */
            private int status;    //6 休息中
            private double score;    //评分
            private int volume;    //月销
            private int integrals;    //购物返积分%
            private String distance;    //km
            /**
             * Splitting on | gives the labels, so "A|B" is two; the "" default means none.
             */
            private String label = "";    //标签，以|分隔
            private List<ShopCouponBean> shop_coupon = new ArrayList<>();
            /**
             * Starts empty; how many goods each store carries comes from the answer, not from this
             * class.
             */
            private List<ShopGoodsBean> shop_goods = new ArrayList<>();
            /**
             * Not sent by the server: "1" shows the coupons folded, "2" all of them.
             */
            private String clickType = "1";

            public int getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getLogo() {
                return logo;
            }

            public int getStatus() {
                return status;
            }

            public double getScore() {
                return score;
            }

            public int getVolume() {
                return volume;
            }

            public int getIntegrals() {
                return integrals;
            }

            public String getDistance() {
                return distance;
            }

            public String getLabel() {
                return label;
            }

            public List<ShopCouponBean> getShop_coupon() {
                return shop_coupon;
            }

            public List<ShopGoodsBean> getShop_goods() {
                return shop_goods;
            }

            public String getClickType() {
                return clickType;
            }

            /**
             * Written by the screen only; the answer does not carry clickType, so each freshly
             * mapped store starts at "1".
             */
            public void setClickType(String clickType) {
                this.clickType = clickType;
            }

            public static class ShopCouponBean {
                private String title;

                public String getTitle() {
                    return title;
                }
            }

            /**
             * Alike in shape to ShopHomeIndexList.ResultBean but a separate class, and it adds
             * goods_id.
             */
            public static class ShopGoodsBean {
                private int goods_id;
                private String file;
                private String goods_name;
                /**
                 * Prices are strings as sent; market_price is the original price.
                 */
                private String shop_price;
                private String market_price;    //原价

                public int getGoods_id() {
                    return goods_id;
                }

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
}
