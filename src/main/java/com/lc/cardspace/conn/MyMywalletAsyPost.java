/*
 * Maps the whole wallet reply onto MyMywalletModle with JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.MyMywalletModle;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我的，钱包
@HttpInlet( "my/myWallet")
public class MyMywalletAsyPost extends BaseAsyPost<MyMywalletModle>{
    public MyMywalletAsyPost(AsyCallBack<MyMywalletModle> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected MyMywalletModle parser(JSONObject jsonRoot) throws Exception {
        // There is no code check, no super.parser call and no try block, so any exception thrown
        // by JsonUtil propagates to the caller of parser.
        String strJson = jsonRoot.toString();
        return JsonUtil.parseJsonToBean(strJson,MyMywalletModle.class);
    }
}
