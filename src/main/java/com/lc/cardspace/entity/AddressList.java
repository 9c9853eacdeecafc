/*
 * Wraps an address response as a status code plus a page of Address records with paging counters.
 * Both result and its data list start non-null.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class AddressList {
    public int code;
    public ResultBean result = new ResultBean();

    public class ResultBean{
        public int current_page;
        public int per_page;
        public int total;
        public int last_page;
        public List<Address> data = new ArrayList<>();
    }
}
