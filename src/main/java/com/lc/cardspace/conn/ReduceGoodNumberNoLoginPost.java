/*
 * Sends a quantity decrease for a cart item of a visitor who is not logged in; identification
 * takes the stored UUID once, when the object is built. parser maps the whole JSON reply onto the
 * shared Info entity.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login_cart/reduce_number")
public class ReduceGoodNumberNoLoginPost extends BaseAsyPostForm<Info> {


    /**
     * identification : asjlajdlkdw
     * number : 1
     * login_cart_id : 5
     */

    public String identification = BaseApplication.BasePreferences.readUUID();
    public int number;
    public String login_cart_id;

    public ReduceGoodNumberNoLoginPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        // A mapping failure is printed and yields null instead of an exception, after super.parser
        // has already seen the reply.
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
