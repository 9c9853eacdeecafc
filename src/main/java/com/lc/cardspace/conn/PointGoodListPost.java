/*
 * Maps the whole "integral/goods" response onto PointGoodListModel with Gson. It does not call
 * super.parser and does not check the code, so paging and filtering rest entirely on the public
 * fields set by the caller.
 */
package com.lc.cardspace.conn;

import com.google.gson.Gson;
import com.lc.cardspace.entity.PointGoodListModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/goods")
public class PointGoodListPost extends BaseAsyPost<PointGoodListModel> {
    /**
     * Starts at 1; parser never reads it.
     */
    public int page=1;
    public String type="0";//0--所有>1--智享 2--智趣 3--智惠 4--智益

    public String integral_classify_id;//分类ID
    public PointGoodListPost(AsyCallBack<PointGoodListModel> back) {
        super(back);
    }

    @Override
    protected PointGoodListModel parser(JSONObject json) throws Exception {
        return new Gson().fromJson(json.toString(), PointGoodListModel.class);
    }
}
