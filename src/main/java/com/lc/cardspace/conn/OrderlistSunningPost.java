/*
 * Pages through orders on the order/orderList_sunning endpoint, with the same filter fields and
 * JsonUtil mapping as OrderSearchPost.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.OrderListBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//全部和自提
@HttpInlet("order/orderList_sunning")
public class OrderlistSunningPost extends BaseAsyPostForm<OrderListBean> {
    /**
     * Defaults to "0" here, outside the 1 and 2 listed in its own comment.
     */
    public String distribution_type="0";//1：全部，2：自提-无用
    public String keyword = "";
    public String status = "";
    public int page = 1;

    public OrderlistSunningPost(AsyCallBack<OrderListBean> back) {
        super(back);
    }

    /**
     * Returns null after printing the trace when the reply cannot be mapped to OrderListBean.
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
