/*
 * Maps the nearby-stores answer: banners and a paged store list sit beside code and message at the
 * top. StoreListBean carries the paging counters and one page of DataBean stores. Each store holds
 * its coupon titles and a display flag, clickType, which the list screen flips between folded and
 * full coupons.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of store/nearby_list: the banners and one page of nearby stores.
 */
public class ShopMainList {
    private int code;    //0 成功
    private String message;
    /**
     * Has no default, so an answer without store_list leaves it null while banner stays an empty
     * list.
     */
    private StoreListBean store_list;
    private List<BannerBean> banner = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public StoreListBean getStore_list() {
        return store_list;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public static class StoreListBean {
        /**
         * With total 25 and per_page 10 there are three pages, so a current_page of 3 is the last.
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
             * Only 6 has a named meaning (resting); an absent key leaves 0.
             */
            private int status;    //6 休息中
            private double score;    //评分
            private int volume;    //月销
            private int integrals;    //购物返积分%
            private String distance;    //km
            /**
             * A value "A|B" holds two labels; the "" default means no labels rather than null.
             */
            private String label = "";    //标签，以|分隔
            private List<ShopCouponBean> shop_coupon = new ArrayList<>();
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

            public String getClickType() {
                return clickType;
            }

            /**
             * This is the only setter in the answer, since clickType is screen state; a reloaded
             * page gets new objects that start again at "1".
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
        }
    }

    /**
     * Each banner is a single picture entry in file.
     */
    public static class BannerBean {
        private String file;

        public String getFile() {
            return file;
        }
    }
}
