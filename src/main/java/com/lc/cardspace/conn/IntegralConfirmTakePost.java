/*
 * Sends the goods-receipt confirmation for a points order and maps the whole response onto an Info
 * bean through JsonUtil, returning null if the mapping throws.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 确认收货
 */
@HttpInlet("integral/confirm_receipt")
public class IntegralConfirmTakePost extends BaseAsyPostForm<Info> {

    /**
     * status defaults to "2"; integral_order_id has no default and stays null until set.
     */
    public String status = "2";
    public String integral_order_id;

    public IntegralConfirmTakePost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject obj) throws Exception {
        super.parser(obj);
        try {
            return JsonUtil.parseJsonToBean(obj.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
