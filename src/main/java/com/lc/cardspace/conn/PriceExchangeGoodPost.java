/*
 * Carries the values for an "integral/preOrder" request and parses the reply into the shared Info
 * entity through JsonUtil.parseJsonToBean. These values are the payment password, the consignee
 * name, phone and address parts, integral_id, a source tag and the quantity.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/preOrder")
public class PriceExchangeGoodPost extends BaseAsyPostForm<Info> {
    public String pay_pass;
    public String address;			    //收货人详细地址
    public String name;				    //收货人名称
    public String phone; 				//收货人手机号
    public String lat; 			        //所在纬度
    public String lng;			        //所在经度
    public String area; 				//所在区
    public String city;					//所在市
    public String province;				//所在省
    public String street;				//所在街道
    public String integral_id;          //积分兑换 id
    public String from;					//来源标识
    /**
     * Held as a String, like every field here, so any numeric check is left to the caller.
     */
    public String number;               //商品数量

    public PriceExchangeGoodPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        // Any exception from the mapping is printed and parser returns null instead of throwing;
        // the response code itself is not checked here.
        try {
            return JsonUtil.parseJsonToBean(t.toString(),Info.class);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
