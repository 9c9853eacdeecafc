/*
 * Loads the data for the user's own page into MineModle. The whole reply is mapped only when its
 * code is 0; otherwise null is returned.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.MineModle;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我的
@HttpInlet( "my/index")
public class MyPost extends BaseAsyPost<MineModle> {

    /**
     * The user ID is read from stored preferences once, when the request object is built, so an
     * existing instance keeps the old value after a change.
     */
    public String member_id = BaseApplication.BasePreferences.readUid();//用户ID

    public MyPost(AsyCallBack<MineModle> callBack) {
        super(callBack);
    }

    @Override
    protected MineModle parser(JSONObject jsonRoot) throws Exception {
        super.parser( jsonRoot );
        // Logs the raw reply at error level before any check.
        Log.e( "object",jsonRoot.toString() );
        if (jsonRoot.optInt( "code" ) == 0) {
            String strJson = jsonRoot.toString();
            return JsonUtil.parseJsonToBean(strJson,MineModle.class);
        }
        return null;
    }
}
