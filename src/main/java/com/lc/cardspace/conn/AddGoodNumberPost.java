package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Raises the count of a cart line by number; the logged-in cart names the line by cart_id.
 */
@HttpInlet(Conn.CAR_ADD_NUMBER)
public class AddGoodNumberPost extends BaseAsyPostForm<Info> {

    public int number;
    public String cart_id;

    public AddGoodNumberPost(AsyCallBack<Info> back) {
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
