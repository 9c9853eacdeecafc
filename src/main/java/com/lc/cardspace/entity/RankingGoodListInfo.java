/*
 * A page of GoodItem entries with code, message and paging counts; the list starts empty.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class RankingGoodListInfo {

    public List<GoodItem> list = new ArrayList<>();

    public int code;

    public String message;

    public int current_page;

    public int per_page;

    public int total;
}
