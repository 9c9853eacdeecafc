/*
 * Maps a detail response for one card product nested as result, then detiles. Neither level has an
 * initializer, so reading detiles needs two null checks. DetilesBean repeats the product fields of
 * the card list beans.
 */
package com.lc.cardspace.entity;

public class CarmelDetailBean {


    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
       public DetilesBean detiles;

        public static class DetilesBean {
            public int id;
            public String title;
            public String label;
            public String explain;
            public String term;
            public String describe;
            public String price;
            public String head_img;
            public String good_img;
            public int types;
            public int stock;
            public String face_value;
            public int stor;
            public int cat_1;
            public int cat_2;
            public String api_code;
        }
    }
}
