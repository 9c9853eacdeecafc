/*
 * Posts a page number to the after-sale list endpoint and turns the JSON answer into an
 * AfterSalesList for the callback given at construction.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.AfterSalesList;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 售后服务列表：申请过退款或退货的商品，分页（RefundReturnActivity）。
 */
@HttpInlet(Conn.AFTER_SLAES)
public class AfterSaleListPost extends BaseAsyPostForm<AfterSalesList> {

    /**
     * Defaults to 1, the first page of after-sale items.
     */
    public int page = 1;

    public AfterSaleListPost(AsyCallBack<AfterSalesList> back) {
        super(back);
    }

    @Override
    protected AfterSalesList parser(JSONObject t) throws Exception {
        // The base parser sees the raw response before it is mapped below.
        super.parser(t);
        try {
            // The whole response maps onto AfterSalesList, and a failure gives null.
            return JsonUtil.parseJsonToBean(t.toString(), AfterSalesList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
