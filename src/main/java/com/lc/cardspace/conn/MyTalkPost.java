/*
 * Holds the fields of an order review (order number, star counts, anonymity flag, text and files)
 * and maps the reply onto Info with JsonUtil.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我的评论
@HttpInlet( "order/orderreport")
public class MyTalkPost extends BaseAsyPost<Info>{

    public String order_attach_number;//商家订单号
    public String store_star_num;//店铺星数
    public String star_num;//商品星数
    /**
     * Delivery stars and delivery text both start as "5"; the other fields are null until set.
     */
    public String express_star_num = "5";//物流星数 ：默认为5星
    public String is_anonymous;//是否匿名评论 ：1.是？0.否
    public String content;
    public String express_content = "5";//物流评价语 ：默认为5星
    public String multiple_file;

    public MyTalkPost(AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected Info parser(JSONObject jsonRoot) throws Exception {
        super.parser( jsonRoot );
        // The reply is mapped whatever its code is; mapping errors are printed and give null.
        try{
            String strJson = jsonRoot.toString();
            return JsonUtil.parseJsonToBean(strJson,Info.class);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
