/*
 * Sends an integral_order_id to "integral/conversion_record_delete" and maps the reply onto Info
 * with JsonUtil.parseJsonToBean. It returns null when mapping throws.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/conversion_record_delete")
public class RecoveryDeletePost extends BaseAsyPostForm<Info> {
    /**
     * Defaults to an empty string, not null.
     */
    public String integral_order_id="";			        //积分订单ID

    public RecoveryDeletePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),Info.class);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
