/*
 * Fetches a page of orders from order/myorderlist by type and maps the reply onto TalkAllNoList.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*待评论列表*/
@HttpInlet("order/myorderlist")
public class TalkAllNoListPost extends BaseAsyPost<TalkAllNoList>  {

    public String page;
    public String type;


    public TalkAllNoListPost(AsyCallBack<TalkAllNoList> back) {
        super(back);
    }

    /**
     * If JsonUtil throws, the stack trace is printed and null is returned.
     */
    @Override
    protected TalkAllNoList parser(JSONObject t) throws Exception {
        super.parser(t);
        try{
            TalkAllNoList des = JsonUtil.parseJsonToBean(t.toString(), TalkAllNoList.class);
            return des;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
