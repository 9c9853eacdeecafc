/*
 * Holds goods and store ids plus two price strings for "goods/depreciate_goods", and maps the
 * reply onto the shared Info entity with JsonUtil.parseJsonToBean. It returns null when mapping
 * throws.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/depreciate_goods")
public class PriceReducationGet extends BaseAsyPost<Info>{

    public String goods_id;         //商品ID
    public String store_id;         //店铺ID
    /**
     * Both price fields default to an empty string, while goods_id and store_id start as null.
     */
    public String price = "";              //商品总价
    public String goods_price = "";        //商品降价金额

    public PriceReducationGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),Info.class);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
