/*
 * Fetches cart/coupon_list for the store in store_id and maps the entire JSON reply onto
 * CarCouponNoLoginBean with JsonUtil. Any exception from the mapping is caught and its stack trace
 * printed, and parser then returns null, so the caller gets no bean.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.CarCouponNoLoginBean;
import com.lc.cardspace.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/coupon_list")
public class CarCouponNoLoginPost extends BaseAsyPostForm<CarCouponNoLoginBean> {

    public String store_id ;

    public CarCouponNoLoginPost(AsyCallBack<CarCouponNoLoginBean> back) {
        super(back);
    }

    @Override
    protected CarCouponNoLoginBean parser(JSONObject t) throws Exception {
        super.parser (t);
        try{
            return JsonUtil.parseJsonToBean(t.toString(), CarCouponNoLoginBean.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
