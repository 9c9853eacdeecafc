/*
 * Maps the whole "integral/classify" response onto PointClassfyModel with Gson. Fields are matched
 * by Gson's default name rules. Unlike the hand-written parsers, it does not call super.parser and
 * does not turn a nonzero code into null.
 */
package com.lc.cardspace.conn;

import com.google.gson.Gson;
import com.lc.cardspace.entity.PointClassfyModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/classify")
@HttpFinish(true)
public class PointClassfyPost extends BaseAsyPost<PointClassfyModel>{
    public PointClassfyPost(AsyCallBack<PointClassfyModel> back) {
        super(back);
    }

    @Override
    protected PointClassfyModel parser(JSONObject json) throws Exception {
        return new Gson().fromJson(json.toString(), PointClassfyModel.class);
    }
}
