/*
 * Sends the member_address_id of one delivery address for deletion and maps the whole answer onto
 * the shared Info type.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 删除收货地址
 */
@HttpInlet(Conn.DELETE_ADDRESS)
public class DeleteAddressPost extends BaseAsyPostForm<Info> {
    public String member_address_id;

    public DeleteAddressPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the whole response onto Info; a mapping failure is printed and gives null.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            // No code check is made here, so an error answer still maps onto an Info and the
            // caller reads its code.
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
