/*
 * Builds a MyStateModel directly from the JSON reply with Gson.
 */
package com.lc.cardspace.conn;

import com.google.gson.Gson;
import com.lc.cardspace.entity.MyStateModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我的，获取状态
@HttpInlet( "my/getInState")
public class MyGetInStatePost extends BaseAsyPost<MyStateModel>{
    public MyGetInStatePost(AsyCallBack<MyStateModel> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected MyStateModel parser(JSONObject jsonRoot) throws Exception {
        // This parser does not call super.parser and has no try block, so a Gson mapping error
        // propagates out of parser.
        return new Gson().fromJson(jsonRoot.toString(), MyStateModel.class);
    }
}
