/*
 * Maps the cashback order reply onto MyShopBackOrderList with JsonUtil. If the mapping throws, the
 * error is printed and null is returned.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我的，我的返现
@HttpInlet( "order/orderinfo" )
public class MyShopBackOrderPost extends BaseAsyPost<MyShopBackOrderList>{

    public MyShopBackOrderPost(AsyCallBack<MyShopBackOrderList> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * status and page are strings with no default, so they stay null until a caller sets them.
     */
    public String status;
    public String page;

    @Override
    protected MyShopBackOrderList parser(JSONObject jsonRoot) throws Exception {
        super.parser( jsonRoot );
        try
        {
            String strJson = jsonRoot.toString();
            return JsonUtil.parseJsonToBean( strJson, MyShopBackOrderList.class );
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
