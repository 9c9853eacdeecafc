/*
 * Pages through offline orders and maps each reply straight into an InstructionsOrderItem via
 * JsonUtil, with page starting at 1.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.InstructionsOrderItem;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/orderUnderLineList")
public class OrderUnderLinePost extends BaseAsyPostForm<InstructionsOrderItem> {

    public int page=1;

    public OrderUnderLinePost(AsyCallBack<InstructionsOrderItem> back) {
        super(back);
    }

    /**
     * A mapping exception is printed and null returned. The base parser's return value is not
     * used.
     */
    @Override
    protected InstructionsOrderItem parser(JSONObject t) throws Exception {

        super.parser(t);

        try {

            return JsonUtil.parseJsonToBean(t.toString(), InstructionsOrderItem.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
