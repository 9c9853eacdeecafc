package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 购物车移入收藏夹：收藏 goods_id 并移出购物车行 cart_id（都可以是逗号分隔的多个）。
 */
@HttpInlet(Conn.CAR_MOVE_COLLECT)
public class MoveCollectPost extends BaseAsyPostForm<Info> {

    public String goods_id;
    public String cart_id;

    public MoveCollectPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the answer onto Info; a mapping error is printed and gives null.
     */
    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
