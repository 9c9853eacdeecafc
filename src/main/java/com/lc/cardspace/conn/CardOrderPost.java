/*
 * Fetches a member's orders from index/order_list for a given status and parses them by hand into
 * a CardOrderBean of CardDetailBean entries. Common fields are read for every order, then
 * goods_type picks extra ones: "1" adds m_name and m_type, "2" adds endtime, api_code and the kami
 * passwords. A non-zero code yields null after TOAST is set.
 */
package com.lc.cardspace.conn;

import android.util.Log;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.entity.CardDetailBean;
import com.lc.cardspace.entity.CardOrderBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("index/order_list")
public class CardOrderPost extends BaseAsyPost<CardOrderBean> {
    /**
     * Set from stored preferences when the object is created, not when the request is sent.
     */
    public String member_id = BaseApplication.BasePreferences.readUid();
    public String status;

    public CardOrderPost(AsyCallBack<CardOrderBean> back) {
        super(back);
    }

    @Override
    protected CardOrderBean parser(JSONObject object) throws Exception {
        Log.e("object",object.toString());
        CardOrderBean cardOrderBean = new CardOrderBean();
        // TOAST gets the message before the code check, so it is set even when null is returned.
        TOAST = cardOrderBean.message = object.optString("message");
        cardOrderBean.code = object.optInt("code");
        if (cardOrderBean.code == 0) {
            JSONArray result = object.optJSONArray("result");
            // A missing or empty result gives a bean with code 0 and an empty result list.
            if (result != null && result.length() > 0) {
                for (int i = 0; i < result.length(); i++) {
                    JSONObject jsonObject = result.optJSONObject(i);
                    CardDetailBean cardDetailBean = new CardDetailBean();
                    cardDetailBean.g_name = jsonObject.optString("g_name");
                    cardDetailBean.price = jsonObject.optString("price");
                    cardDetailBean.o_pay_type = jsonObject.optString("o_pay_type");
                    cardDetailBean.total_price = jsonObject.optString("total_price");
                    cardDetailBean.total_integral = jsonObject.optString("total_integral");
                    cardDetailBean.is_end = jsonObject.optInt("is_end");
                    cardDetailBean.good_img = jsonObject.optString("good_img");
                    cardDetailBean.goods_type = jsonObject.optString("goods_type");
                    cardDetailBean.g_id = jsonObject.optInt("g_id");
                    cardDetailBean.create_time = jsonObject.optString("create_time");
                    cardDetailBean.order_number = jsonObject.optString("order_number");
                    cardDetailBean.quantity = jsonObject.optInt("quantity");
                    // optString yields an empty string for a missing goods_type, so such orders
                    // match neither branch and keep only the common fields.
                    if (jsonObject.optString("goods_type").equals("1")){
                        cardDetailBean.m_name = jsonObject.optString("m_name");
                        cardDetailBean.m_type = jsonObject.optString("m_type");
                    }else if (jsonObject.optString("goods_type").equals("2")){
                        cardDetailBean.endtime = jsonObject.optString("endtime");
                        cardDetailBean.api_code = jsonObject.optString("api_code");
                        JSONArray kami = jsonObject.optJSONArray("kami");
                        // Each kami entry adds only its password, in array order.
                        if (kami != null && kami.length() > 0) {
                            for (int j = 0; j < kami.length(); j++) {
                                CardDetailBean.KamiBean kamiBean = new CardDetailBean.KamiBean();
                                JSONObject optJSONObject = kami.optJSONObject(j);
                                kamiBean.password = optJSONObject.optString("password");
                                cardDetailBean.kami.add(kamiBean);
                            }
                        }
                    }
                    cardOrderBean.result.add(cardDetailBean);
                }
            }
        }else {
            // Any non-zero code returns null; the message survives only in TOAST.
            return null;
        }
        return cardOrderBean;
    }
}
