package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 删除购物车商品 (logged in). cart_id is one cart line or several joined with commas.
 */
@HttpInlet(Conn.CAR_DELETE_NUMBER)
public class DeleteGoodPost extends BaseAsyPostForm<Info> {

    public String cart_id;

    public DeleteGoodPost(AsyCallBack<Info> back) {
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
