/*
 * Fetches a page of the user's own reviews, filtered by type, and maps the reply onto TalkAllList.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*全部评论*/
@HttpInlet("order/myEvaluateList")
public class TalkAllListPost extends BaseAsyPost<TalkAllList> {

    public String page;
    public String type;


    public TalkAllListPost(AsyCallBack<TalkAllList> back) {
        super(back);
    }

    /**
     * Mapping errors are printed and null is returned.
     */
    @Override
    protected TalkAllList parser(JSONObject t) throws Exception {
        super.parser(t);
        try{
            TalkAllList des = JsonUtil.parseJsonToBean(t.toString(), TalkAllList.class);
            return des;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
