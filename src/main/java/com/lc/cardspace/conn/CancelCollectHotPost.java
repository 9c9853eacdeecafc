package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 取消收藏热文, from the article's details page.
 */
@HttpInlet(Conn.COLLECT_HOT_DELETE)
public class CancelCollectHotPost extends BaseAsyPostForm<Info> {
    public String article_id;

    public CancelCollectHotPost(AsyCallBack<Info> back) {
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
