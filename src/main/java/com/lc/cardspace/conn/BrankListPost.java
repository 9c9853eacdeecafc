/*
 * Requests one page of brands in a classification, with page starting at 1, and maps the reply
 * onto a BrankListBean through JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.BrankListBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("home/brand_list")
public class BrankListPost extends BaseAsyPost<BrankListBean> {
    public String brand_classify_id;

    public int page = 1;

    public BrankListPost(AsyCallBack<BrankListBean> back) {
        super(back);
    }

    @Override
    protected BrankListBean parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            // A JsonUtil failure is printed and gives null; the code field is handled only by the
            // base parser.
            return JsonUtil.parseJsonToBean(object.toString(), BrankListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
