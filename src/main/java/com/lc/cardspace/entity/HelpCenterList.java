/*
 * Models help center categories, each with a title and its own article list; both lists start
 * empty rather than null.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterList {
    public List<ResultBean> result = new ArrayList<>();

    public int code;


    /**
     * Each category carries its id and title beside its articles.
     */
    public class ResultBean {

        public int article_classify_id;

        public String title;

        public List<ArticleBean> article = new ArrayList<>();


        public class ArticleBean {

            public int article_classify_id;

            public String title;

            public int article_id;
        }
    }
}
