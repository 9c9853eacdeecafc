/*
 * Maps the full response JSON of the hot-details request onto a HotDetailsBean through JsonUtil,
 * after the base parser has run.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.HotDetailsBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 热点详情
 */
@HttpInlet("home/hot_view")
public class HotDetailsPost extends BaseAsyPostForm<HotDetailsBean> {

    //id
    public String article_id;

    public HotDetailsPost(AsyCallBack<HotDetailsBean> callBack) {
        super(callBack);
    }

    @Override
    protected HotDetailsBean parser(JSONObject obj) throws Exception {
        super.parser(obj);
        // Any exception from the mapping is printed and swallowed, so the method returns null
        // instead of throwing.
        try {
            return JsonUtil.parseJsonToBean(obj.toString(), HotDetailsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
