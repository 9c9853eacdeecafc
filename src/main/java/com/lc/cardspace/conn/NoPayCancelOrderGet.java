/*
 * Cancels the order named by order_attach_id and maps the whole JSON reply onto the shared Info
 * entity through JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/cancel")
public class NoPayCancelOrderGet extends BaseAsyPost<Info> {

    public String order_attach_id;

    public NoPayCancelOrderGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        // A mapping failure is printed and becomes a null result; exceptions from super.parser are
        // outside the try and still propagate.
        try {
            Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
            return info;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;

    }
}
