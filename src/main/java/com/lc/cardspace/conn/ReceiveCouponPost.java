/*
 * Holds store, coupon and goods-classify ids for "member_coupon/get" and maps the reply onto Info
 * with JsonUtil.parseJsonToBean. It returns null when mapping throws.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Info;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_coupon/get")
public class ReceiveCouponPost extends BaseAsyPostForm<Info> {
    public String store_id="";              //店铺ID
    /**
     * The only field with no default; store_id and goods_classify_id start as empty strings.
     */
    public String coupon_id;		        //优惠券ID
    public String goods_classify_id="";		        //商品分类ID

    public ReceiveCouponPost(AsyCallBack<Info> back) {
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
