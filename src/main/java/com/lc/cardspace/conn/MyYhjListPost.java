/*
 * Maps the coupon status reply onto MyYhjList with JsonUtil, returning null when the mapping
 * throws.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我的，设置优惠券状态
@HttpInlet( "my/setcoupon")
public class MyYhjListPost extends BaseAsyPost<MyYhjList>{

    public MyYhjListPost(AsyCallBack<MyYhjList> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * mid, price and store_id have no defaults and stay null until a caller sets them.
     */
    public String mid;
    public String price;
    public String store_id;

    @Override
    protected MyYhjList parser(JSONObject jsonRoot) throws Exception {
        super.parser( jsonRoot );
        try
        {
            String strJson = jsonRoot.toString();
            return JsonUtil.parseJsonToBean( strJson, MyYhjList.class );
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
