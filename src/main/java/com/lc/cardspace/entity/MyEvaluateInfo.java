/*
 * A page of the user's reviews, each pairing a good, a comment section and a time section, with
 * code, message and paging counts. The outer list starts empty, while each Evaluate's three parts
 * start null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.GoodDeatilsComentItem;
import com.lc.cardspace.recycler.item.MyEvalauateTimeItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyEvaluateInfo implements Serializable {



    public List<Evaluate> list = new ArrayList<>();

    public int code;

    public int current_page;

    public String message;

    public int per_page;

    public int total;

    public class Evaluate {

        public GoodItem goodItem;

        public GoodDeatilsComentItem goodDeatilsComentItem;

        public MyEvalauateTimeItem myEvalauateTimeItem;
    }
}
