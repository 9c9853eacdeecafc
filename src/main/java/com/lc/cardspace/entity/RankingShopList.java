/*
 * Paged ShopListItem entries with a code; result starts null, but each ResultBean creates its data
 * list empty.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class RankingShopList {


    public ResultBean result;

    public int code;


    public class ResultBean {

        public int current_page;

        public int last_page;

        public int per_page;

        public int total;

        public List<ShopListItem> data = new ArrayList<>();


    }
}
