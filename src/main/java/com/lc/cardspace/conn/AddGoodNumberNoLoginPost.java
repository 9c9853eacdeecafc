package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Raises the count of a line in the cart kept for a user who is not logged in, keyed by
 * identification.
 */
@HttpInlet(Conn.CAR_ADD_NUMBER_NOLIGIN)
public class AddGoodNumberNoLoginPost extends BaseAsyPostForm<Info> {

    /**
     * Read from stored preferences once, when the object is built.
     */
    public String identification = BaseApplication.BasePreferences.readUUID();
    public int number;
    public String login_cart_id;

    public AddGoodNumberNoLoginPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        // A failure to map the response onto Info is printed and returns null.
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
