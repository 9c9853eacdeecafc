/*
 * Carries old_password and pay_password for setting/update_pay_password and maps the response to
 * Info through JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/update_pay_password")
public class ChangePayPswPost extends BaseAsyPostForm<Info> {

    public String old_password;
    public String pay_password;

    public ChangePayPswPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Base parsing runs first and its return value is unused; a JsonUtil failure returns null.
     */
    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
