/*
 * Maps the response for the points-detail list onto an IntegralDetailBean through JsonUtil,
 * returning null when the mapping throws.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.IntegralDetailBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 积分详情列表
 */
@HttpInlet("integral/detail")
public class IntegralDetailsPost extends BaseAsyPostForm<IntegralDetailBean> {

    /**
     * Paging starts at page 1 and type defaults to an empty string; parser reads neither field.
     */
    public int page = 1;
    public String type = "";

    public IntegralDetailsPost(AsyCallBack<IntegralDetailBean> callBack) {
        super(callBack);
    }

    @Override
    protected IntegralDetailBean parser(JSONObject obj) throws Exception {
        super.parser(obj);
        try {
            return JsonUtil.parseJsonToBean(obj.toString(), IntegralDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
