/*
 * Holds the fields for a confirm-order call and ignores the response body entirely: parser returns
 * a new, empty Info without calling the base parser.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("common_confirm_order_sunning")
public class OrderSunningPost extends BaseAsyPostForm<OrderSunningPost.Info> {

    /**
     * store_id defaults to "1"; the other fields default to empty strings.
     */
    public String store_id = "1";
    public String price = "";
    public String number = "";
    public String goods_id = "";
    public String integral = "";
    public String pay_type = "";
    public String products_id = "";
    public OrderSunningPost(AsyCallBack<OrderSunningPost.Info> back) {
        super(back);
    }

    @Override
    protected OrderSunningPost.Info parser(JSONObject t) throws Exception {
        return new Info();
    }

    public class Info{

    }


}
