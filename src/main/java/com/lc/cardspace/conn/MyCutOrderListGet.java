/*
 * Maps the whole JSON reply for the user's bargain orders onto CutOrderList through JsonUtil, with
 * no check of the code field.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.CutOrderList;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我的-我的砍价-订单查询
@HttpInlet( "bargain/my_cut")
public class MyCutOrderListGet extends BaseAsyPost<CutOrderList>{

    /**
     * Page number, starting at 1.
     */
    public int page = 1;
    //订单状态，默认为"0"
    public String status = "0";

    public MyCutOrderListGet(AsyCallBack<CutOrderList> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected CutOrderList parser(JSONObject jsonRoot) throws Exception
    {
        super.parser( jsonRoot );
        // Any exception from the mapping is printed and turned into a null result instead of being
        // thrown, so callers must handle null.
        try
        {
            String strJson = jsonRoot.toString();
            return JsonUtil.parseJsonToBean( strJson, CutOrderList.class );
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
