/*
 * Fetches a page of a store's reviews, narrowed by the star_level, file and newest values, and
 * maps the reply onto ShopTalkList.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*商家评论列表*/
@HttpInlet("store/storeevaluate")
public class ShopTalkListPost extends BaseAsyPost<ShopTalkList>  {

    /**
     * Every filter is a string and starts as null.
     */
    public String page;
    public String store_id;
    public String star_level;
    public String file;
    public String newest;


    public ShopTalkListPost(AsyCallBack<ShopTalkList> back) {
        super(back);
    }

    /**
     * Any exception during mapping is printed, and the result becomes null.
     */
    @Override
    protected ShopTalkList parser(JSONObject t) throws Exception {
        super.parser(t);
        try{
            ShopTalkList des = JsonUtil.parseJsonToBean(t.toString(), ShopTalkList.class);
            return des;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
