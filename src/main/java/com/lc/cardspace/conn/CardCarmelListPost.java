/*
 * Holds cat_id and type for index/api_list and maps the logged response to a CardCarmelBean using
 * JsonUtil.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.entity.CardCarmelBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/api_list")
public class CardCarmelListPost extends BaseAsyPost<CardCarmelBean> {
    public String cat_id;
    public String type;

    public CardCarmelListPost(AsyCallBack<CardCarmelBean> back) {
        super(back);
    }

    /**
     * A mapping failure is printed and swallowed, and null is returned instead of a bean.
     */
    @Override
    protected CardCarmelBean parser(JSONObject object) throws Exception {
        Log.e("object",object.toString());
        try {
            return JsonUtil.parseJsonToBean(object.toString(),CardCarmelBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
