/*
 * Describes one exchange goods entry with order and goods ids, name, image, price, sale count,
 * points, status, attributes and delivery details.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodItem {


    public String integral_order_id;
    public String integral_id ;
    public String integral_name ;
    public String file ;
    public String price ;
    /**
     * sale_number defaults to "0" rather than null.
     */
    public String sale_number = "0";
    public String integral ;
    public String status ;

    /**
     * impletionList starts as an empty list.
     */
    public List<String> impletionList = new ArrayList<>();
    public String attr ;


    // 物流信息
    public String express_name;
    public String express_number;
    public String express_value;

}
