package com.lc.cardspace.conn;

import com.lc.cardspace.entity.IntegralOrderDetailsList;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 兑换记录: the member's points exchange orders by page, starting at 1 (result.data, ExchangeGoodItem
 * entries, with the paging counts).
 */
@HttpInlet(Conn.INTEGRAL_EXCHANGE_RECOVERD)
public class IntegralRecordPost extends BaseAsyPostForm<IntegralOrderDetailsList> {

    public int page = 1;

    public IntegralRecordPost(AsyCallBack<IntegralOrderDetailsList> back) {
        super(back);
    }

    /**
     * The whole answer is mapped onto IntegralOrderDetailsList; a parse failure prints the trace
     * and returns null.
     */
    @Override
    protected IntegralOrderDetailsList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), IntegralOrderDetailsList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
