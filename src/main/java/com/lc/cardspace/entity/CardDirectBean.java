/*
 * Maps a list response in which each static ResultBean gives title, label, types, categories,
 * instructions, denomination, account number, type and image. result stays null until assigned.
 */
package com.lc.cardspace.entity;

import java.util.List;

public class CardDirectBean {
    public int code;
    public String message;
    public List<ResultBean> result;

    public static class ResultBean {
        public int id;
        public String title;
        public String label;
        public int types;
        public String cat_1;
        public String cat_2;
        public String instructions;
        public String denomination;
        public String account_number;
        public String type;
        public String good_img;
    }
}
