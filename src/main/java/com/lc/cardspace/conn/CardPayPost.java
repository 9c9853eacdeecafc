/*
 * Holds goods_id, type and the stored member_id for index/get_info and maps the logged response to
 * a CardPayBean through JsonUtil.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.CardPayBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/get_info")
public class CardPayPost extends BaseAsyPost<CardPayBean> {
    public int goods_id;
    public String type;
    /**
     * Read from preferences as the object is built, so a fresh instance is needed to pick up a
     * changed uid.
     */
    public String member_id = BaseApplication.BasePreferences.readUid();

    public CardPayPost(AsyCallBack<CardPayBean> back) {
        super(back);
    }

    /**
     * A JsonUtil failure is printed and null is returned.
     */
    @Override
    protected CardPayBean parser(JSONObject object) throws Exception {
        Log.e("object",object.toString());
        try {
            return JsonUtil.parseJsonToBean(object.toString(),CardPayBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
