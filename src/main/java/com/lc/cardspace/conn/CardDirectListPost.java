/*
 * Takes cat_id and type for index/api_list and converts the logged response into a CardDirectBean
 * through JsonUtil.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.entity.CardDirectBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/api_list")
public class CardDirectListPost extends BaseAsyPost<CardDirectBean> {
    public String cat_id;
    public String type;

    public CardDirectListPost(AsyCallBack<CardDirectBean> back) {
        super(back);
    }

    /**
     * Any mapping exception is printed and caught, so null comes back in place of a bean.
     */
    @Override
    protected CardDirectBean parser(JSONObject object) throws Exception {
        Log.e("object",object.toString());
        try {
            return JsonUtil.parseJsonToBean(object.toString(),CardDirectBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
