/*
 * Maps the whole JSON reply of the my/user_code request onto MyEwmList through JsonUtil, with no
 * check of the code field.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * my/user_code
 * 我的二维码（获取我的推荐人及头像）
 */
@HttpInlet("my/user_code")
public class MyEwmPost extends BaseAsyPost<MyEwmList> {
    public MyEwmPost(AsyCallBack<MyEwmList> callBack) {
        super(callBack);
    }
    @Override
    protected MyEwmList parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);

        // A failed mapping is printed and reported as a null result instead of an exception.
        try{
            String strJson = jsonRoot.toString();
            return JsonUtil.parseJsonToBean(strJson,MyEwmList.class);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
