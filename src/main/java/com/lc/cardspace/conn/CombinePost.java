package com.lc.cardspace.conn;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 合并购物车: after a login, moves the goods put in the cart while logged out (keyed by
 * identification) into the cart of member mid. The caller sets the new token with refreshToken
 * first.
 */
@HttpInlet(Conn.CAR_AND_COMBINE)
public class CombinePost extends BaseAsyPostForm<Info> {

    /**
     * Read from the stored UUID once, when the request object is built.
     */
    public String identification = BaseApplication.BasePreferences.readUUID();
    public String mid;

    public CombinePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the whole response onto Info; a mapping failure is printed and gives null.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
