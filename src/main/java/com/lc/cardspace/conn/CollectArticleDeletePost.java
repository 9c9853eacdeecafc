package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 删除收藏热文：collect_article_id names the collected articles to remove, comma-joined.
 */
@HttpInlet(Conn.COLLECT_DELETE)
public class CollectArticleDeletePost extends BaseAsyPost<NullResult> {

    public String collect_article_id;

    public CollectArticleDeletePost(AsyCallBack<NullResult> back) {
        super(back);
    }

    /**
     * Maps the code and message into NullResult; a mapping error gives null.
     */
    @Override
    protected NullResult parser(JSONObject t) throws Exception {
        super.parser(t);
        NullResult re = null;
        try {
            re = JsonUtil.parseJsonToBean(t.toString(), NullResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }
}
