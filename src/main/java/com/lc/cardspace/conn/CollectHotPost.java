package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 收藏热文: adds the hot article to the user's collection.
 */
@HttpInlet(Conn.COLLECT_HOT)
public class CollectHotPost extends BaseAsyPostForm<Info> {
    public String article_id;

    public CollectHotPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Maps the whole response onto Info. A mapping error is printed and returns null.
     */
    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
