/*
 * Holds goods_id and type for index/detiles and maps the response to a CarmelDetailBean with
 * JsonUtil, unlike its neighbours without logging it.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.CarmelDetailBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/detiles")
public class CarmelDetailPost extends BaseAsyPost<CarmelDetailBean> {
    public int goods_id;
    public String type;

    public CarmelDetailPost(AsyCallBack<CarmelDetailBean> back) {
        super(back);
    }

    /**
     * Any mapping exception is printed and swallowed, giving null.
     */
    @Override
    protected CarmelDetailBean parser(JSONObject object) throws Exception {
        try {
            return JsonUtil.parseJsonToBean(object.toString(),CarmelDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
