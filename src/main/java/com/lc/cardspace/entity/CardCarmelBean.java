/*
 * Maps a list response in which each static ResultBean holds title, label, descriptive texts,
 * price, images and face_value as strings. Types, stock, stor and two category ids are ints.
 * result has no initializer and stays null until assigned.
 */
package com.lc.cardspace.entity;

import java.util.List;

public class CardCarmelBean {

    public int code;
    public String message;
    public List<ResultBean> result;

    public static class ResultBean {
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
