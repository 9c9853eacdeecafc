/*
 * Sends order/confirmCollect for one order_attach_id and maps the whole response JSON onto Info
 * through JsonUtil. Any exception while mapping is printed, and parser then returns null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/confirmCollect")
public class ConfirmTakeGet extends BaseAsyPost<Info> {

    public String order_attach_id;

    public ConfirmTakeGet(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
