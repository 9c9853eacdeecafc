/*
 * Fetches one page of evaluated orders, with page defaulting to 1, and maps the whole JSON reply
 * onto EvaluateSuccessList through JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.EvaluateSuccessList;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/orderEvaluateList")
public class OrdeEvaluateListPost extends BaseAsyPostForm<EvaluateSuccessList> {

    public int page =1;

    public OrdeEvaluateListPost(AsyCallBack<EvaluateSuccessList> back) {
        super(back);
    }

    @Override
    protected EvaluateSuccessList parser(JSONObject t) throws Exception {

        super.parser(t);

        // Any exception while mapping is printed and the method returns null; only failures in
        // super.parser, which runs before the try, escape to the caller.
        try {

            EvaluateSuccessList evaluateSuccessList = JsonUtil.parseJsonToBean(t.toString(), EvaluateSuccessList.class);
            return evaluateSuccessList;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
