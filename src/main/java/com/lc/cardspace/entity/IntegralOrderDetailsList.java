/*
 * Paged list of exchanged goods with a code. result starts null, while each ResultBean creates its
 * data list empty.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderDetailsList {


    public int code;

    public ResultBean result;

    public class ResultBean {

        public int current_page;

        public int last_page;

        public int per_page;

        public int total;

        public List<ExchangeGoodItem> data = new ArrayList<>();

        public class DataBean {
        }
    }
}
