/*
 * Loads the payment methods for a recharge from "pay/recharge" into a list of RechargeTypeItem,
 * together with the has_pay_password flag. A nonzero code returns null, and a missing result gives
 * an Info with an empty list.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.RechargeTypeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("pay/recharge")
public class RechargeTypePost extends BaseAsyPost<RechargeTypePost.Info> {
    /**
     * Set by the caller; parser never reads it.
     */
    public String type;

    public RechargeTypePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // The message is also stored in the inherited TOAST field.
        info.message= TOAST = t.optString("message");
        info.code= t.optInt("code");

        if (info.code==0){
            JSONObject dataJson = t.optJSONObject("result");

            if (dataJson!=null) {
                JSONArray array = dataJson.optJSONArray("pay_list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    RechargeTypeItem itemb = new RechargeTypeItem();
                    // isChoose is true only for the entry whose type is "balance", so that method
                    // starts out selected and the others start unselected.
                    itemb.isChoose="balance".equals(jsonObject.optString("type"))?true:false;
                    itemb.file=jsonObject.optString("file");
                    itemb.type=jsonObject.optString("type");
                    itemb.name=jsonObject.optString("name");
                    info.list.add(itemb);
                }
                // has_pay_password is read from result after the pay_list loop.
                info.has_pay_password= dataJson.optString("has_pay_password");
            }
        } else {
            return null;
        }
        return info;
    }

    public class Info {
        public int code;                //状态码
        public String message;          //状态描述
        public String has_pay_password;          //是否设置支付密码 1已设置 0 未设置

        public List<RechargeTypeItem> list = new ArrayList<>();
    }
}
