/*
 * Pages through the order list filtered by distribution type, keyword and status. Each reply is
 * mapped straight into an OrderListBean via JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.OrderListBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//全部和自提
@HttpInlet("order/orderList")
public class OrderSearchPost extends BaseAsyPostForm<OrderListBean> {
    public String distribution_type="1";//1：全部，2：自提
    public String keyword = "";
    public String status = "";
    /**
     * Page numbering starts at 1 by default.
     */
    public int page = 1;

    public OrderSearchPost(AsyCallBack<OrderListBean> back) {
        super(back);
    }

    /**
     * Returns null, after printing the stack trace, if JsonUtil cannot map the response.
     */
    @Override
    protected OrderListBean parser(JSONObject t) throws Exception {

        super.parser(t);
        try {

            return JsonUtil.parseJsonToBean(t.toString(), OrderListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;

    }


}
