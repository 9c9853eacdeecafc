/*
 * Queries the same order/orderList endpoint as OrderSearchPost, with identical fields and parsing.
 * Only the documented range of distribution_type differs, running from 0 to 3.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.OrderListBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//全部和自提
@HttpInlet("order/orderList")
public class OrderSearchPost2 extends BaseAsyPostForm<OrderListBean> {
    public String distribution_type="1";//type：0.线上；1：全部,2：自提,3.线下
    public String keyword = "";
    public String status = "";
    public int page = 1;

    public OrderSearchPost2(AsyCallBack<OrderListBean> back) {
        super(back);
    }

    @Override
    protected OrderListBean parser(JSONObject t) throws Exception {

        super.parser(t);
        try {

            // A mapping failure prints the trace and falls through to return null.
            return JsonUtil.parseJsonToBean(t.toString(), OrderListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;

    }


}
