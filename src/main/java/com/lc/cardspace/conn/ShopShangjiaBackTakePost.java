/*
 * Submits a refund request for a payment order, with a reason and attached files, and maps the
 * reply onto NullResult.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*退款申请*/
@HttpInlet("order/refundorder")
public class ShopShangjiaBackTakePost extends BaseAsyPost<NullResult> {
    public String refund_reason;    //售后原因
    public String multiple_file;
    public String payment_order_id;    //主键ID


    public ShopShangjiaBackTakePost(AsyCallBack<NullResult> back) {
        super(back);
    }

    /**
     * Returns null instead of throwing when mapping fails, so the callback has to handle a null
     * result.
     */
    @Override
    protected NullResult parser(JSONObject t) throws Exception {
        super.parser(t);
        try{
            NullResult des = JsonUtil.parseJsonToBean(t.toString(), NullResult.class);
            return des;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
