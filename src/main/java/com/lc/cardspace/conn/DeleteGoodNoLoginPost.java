package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 未登录删除购物车商品, in the cart keyed by identification. login_cart_id is one line or several
 * joined with commas.
 */
@HttpInlet(Conn.CAR_DELETE_NUMBER_NOLIGIN)
public class DeleteGoodNoLoginPost extends BaseAsyPostForm<Info> {

    /**
     * Read from stored preferences once, when the object is built.
     */
    public String identification = BaseApplication.BasePreferences.readUUID();
    public String login_cart_id;

    public DeleteGoodNoLoginPost(AsyCallBack<Info> back) {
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
