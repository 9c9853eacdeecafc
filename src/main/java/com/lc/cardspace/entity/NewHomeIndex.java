/*
 * Mirrors the home index response. Its result holds navigation entries, recommended goods, class
 * blocks with adverts, an advert list, popular goods, hot articles, a limited-time block, a theme
 * and a banner. Beside it sit a code, encrypt data, a template and status ints. No list in this
 * file is created up front, so every list starts null and readers must check before iterating.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.BannerItem;
import com.lc.cardspace.recycler.item.ThemeBean;

import java.util.List;

public class NewHomeIndex {


    public ResultBean result;

    public int code;

    public EncryptBean encrypt;

    public String template;

    public int popup_adv_status;

    public int cart_number;

    public int discount;

    public int in_state;

    /**
     * Unlike the other nested classes, this one is static, so it can be created without an
     * enclosing NewHomeIndex instance.
     */
    public static class EncryptBean{


        public String parameter;
    }

    /**
     * The inner classes below are non-static, so each holds a reference to its enclosing instance,
     * and creating one by hand first needs that outer object.
     */
    public class ResultBean {

        public List<NavBean> nav;

        public List<RecommendListBean> recommend_list;

        public List<ClassListBean> class_list;

        public List<AdvListBean> adv_list;

        public List<PopularityBean> popularity;

        public List<HotListBean> hot_list;

        public LimitBean limit;

        public ThemeBean theme;

        public BannerItem banner;

        public class NavBean {

            public String app_click;

            public int is_lgn;

            public String img;

            public String path;

            public String title;

            public String flag;
        }

        /**
         * Unlike GoodItem, flags such as is_vip, is_group and is_limit and the counts are ints
         * here, while prices stay strings.
         */
        public class RecommendListBean {

            public int sales_volume;

            public int store_id;

            public String shop_price;

            public String file;

            public int goods_number;

            public int goods_id;

            public int attr_type_id;

            public int group_num;

            public String cut_price;

            public String store_name;

            public int goods_classify_id;

            public int shop;

            public String cart_file;

            public int is_vip;

            public int freight_status;

            public List<AttributeListBean> attribute_list;

            public int is_limit;

            public int is_bargain;

            public String time_limit_price;

            public String goods_name;

            public String group_price;

            public int is_group;

            public int limit_state;

            /**
             * Each attribute carries an id, a name and its list of values; each value has its own
             * goods_attr_id plus an attr_id.
             */
            public class AttributeListBean {

                public int attr_id;

                public String attr_name;

                public List<GoodsAttrBean> goods_attr;

                public class GoodsAttrBean {

                    public int goods_attr_id;

                    public int attr_id;

                    public String attr_value;

                }
            }

        }

        /**
         * A class block pairs a goods list with one advert; adv_id appears both here and inside
         * AdvBean.
         */
        public class ClassListBean {

            public List<GoodsListBean> goods_list;

            public AdvBean adv;

            public int goods_classify_id;

            public int adv_id;

            public class GoodsListBean {

                public int goods_id;

                public String goods_name;

                public String shop_price;

                public String file;
            }

            public class AdvBean {
                public String file;

                public int adv_id;

                public String title;
            }
        }

        public class AdvListBean {

            public String file;

            public int adv_id;

            public int type;

            public String title;

            public String content;

        }

        /**
         * Popular goods embed their store as a nested object and also carry store_id directly.
         */
        public class PopularityBean {

            public StoreBean store;

            public String file;

            public int goods_id;

            public String goods_name;

            public int store_id;

            public class StoreBean {

                public int store_id;

                public String store_name;
            }
        }

        public class HotListBean {

            public int article_id;

            public String title;


        }



        public class BannerBean {

            public String file;

            public int adv_id;

            public int type;

            public String title;

            public String content;

        }

        /**
         * Holds the current limited-time interval and the goods in it.
         */
        public class LimitBean {

            public TimeBean time;

            public List<ListBean> list;

            /**
             * Describes one interval by name and id, with end_time and count_down kept as ints.
             */
            public class TimeBean {

                public String interval_name;

                public int limit_interval_id;

                public int end_time;

                public int count_down;

            }

            /**
             * Each limited good keeps shop and time-limited prices as strings, and exchange_num
             * and available_sale as ints, whereas GoodItem holds those two as doubles.
             */
            public class ListBean {

                public String shop_price;

                public int exchange_num;

                public String time_limit_price;

                public int goods_id;

                public String file;

                public String goods_name;

                public int available_sale;

            }
        }

    }





}
