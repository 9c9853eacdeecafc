/*
 * Maps a page of store reviews with a summary beside it. result holds the paging counters and the
 * DataBean reviews; statistics holds the store's two average ratings and the counts behind each
 * review filter. Both sit at the top of the answer with no default, so each can be null on its own
 * when left out.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of store/storeevaluate: one page of a store's reviews, with the ratings and the counts of
 * each filter in statistics.
 */
public class ShopTalkList {
    private int code;    //0 成功
    private String message;
    private ResultBean result;
    private StatisticsBean statistics;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public static class ResultBean {
        private int total;    //总条数
        private int per_page;    //每页条数
        /**
         * With total 45 and per_page 20, current_page 3 is the last page and holds 5 reviews.
         */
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
            private String avatar;
            private String nickname;
            /**
             * Each review rates in whole stars, for example 4; store_star_num is service and
             * star_num is quality.
             */
            private int store_star_num;    //服务评分
            private int star_num;    //质量评分
            private String content;
            private String create_time;
            /**
             * Picture entries of the review; the list stays empty for a review without pictures.
             */
            private List<String> multiple_file = new ArrayList<>();

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getStore_star_num() {
                return store_star_num;
            }

            public int getStar_num() {
                return star_num;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public List<String> getMultiple_file() {
                return multiple_file;
            }
        }
    }

    public static class StatisticsBean {
        /**
         * The averages are doubles, for example 4.5, unlike the whole stars of each review.
         */
        private double store_star_num;    //服务评分
        private double star_num;    //质量评分
        /**
         * Counts for the filters all, good, medium, negative and with pictures; file here is a
         * count, not a picture entry as in the other answers.
         */
        private int all;    //全部
        private int good;    //好评
        private int medium;    //中评
        private int negative;    //差评
        private int file;    //有图

        public double getStore_star_num() {
            return store_star_num;
        }

        public double getStar_num() {
            return star_num;
        }

        public int getAll() {
            return all;
        }

        public int getGood() {
            return good;
        }

        public int getMedium() {
            return medium;
        }

        public int getNegative() {
            return negative;
        }

        public int getFile() {
            return file;
        }
    }
}
