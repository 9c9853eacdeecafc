/*
 * Maps the lottery record reply onto MyLuckDrawBean through JsonUtil, with no check of the code
 * field; status and page hold the filter and page number.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.MyLuckDrawBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 我的-我的抽奖-抽奖记录
 */
@HttpInlet( "lottery_activity/order_list")
public class MyLuckDrawPost extends BaseAsyPostForm<MyLuckDrawBean>{

    public String status = "all";//all-全部 1-待使用，2-进行中,3已开奖
    /**
     * page has no initialiser, so it is 0 until a caller sets it.
     */
    public int page;//页数

    public MyLuckDrawPost(AsyCallBack<MyLuckDrawBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected MyLuckDrawBean parser(JSONObject jsonRoot) throws Exception {
        super.parser( jsonRoot );
        // Mapping errors are printed and give a null result.
        try{
            String strJson = jsonRoot.toString();
            return JsonUtil.parseJsonToBean(strJson,MyLuckDrawBean.class);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
