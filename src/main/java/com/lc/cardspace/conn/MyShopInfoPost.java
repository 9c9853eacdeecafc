/*
 * Maps the store earnings reply onto MyShopInfoList with JsonUtil. A mapping exception is printed
 * and gives null.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我的，商家收益
@HttpInlet( "my/storeprofit" )
public class MyShopInfoPost extends BaseAsyPost<MyShopInfoList>{

    public MyShopInfoPost(AsyCallBack<MyShopInfoList> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * date has no default and stays null until the caller sets it.
     */
    public String date;

    @Override
    protected MyShopInfoList parser(JSONObject jsonRoot) throws Exception {
        super.parser( jsonRoot );
        try
        {
            String strJson = jsonRoot.toString();
            return JsonUtil.parseJsonToBean( strJson, MyShopInfoList.class );
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
