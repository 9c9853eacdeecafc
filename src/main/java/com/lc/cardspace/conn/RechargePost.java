/*
 * Loads the recharge tiers from "recharge/index". Each entry of result becomes a RechargeMoney in
 * list1, and its amount string is also added to list2. A nonzero code returns null. The message is
 * also copied to the inherited TOAST field.
 */
package com.lc.cardspace.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("recharge/index")
public class RechargePost extends BaseAsyPost<RechargePost.Info> {

    public RechargePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();
        info.message= TOAST=t.optString("message");
        info.code= t.optInt("code");

        if (info.code==0){
            JSONArray array = t.optJSONArray("result");
            if (array!=null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    // RechargeMoney is an inner class of Info, so a separate Info is created just
                    // to construct it; the item is still added to info, not to that extra object.
                    Info.RechargeMoney itemb = new Info().new RechargeMoney();
                    itemb.recharge_id = jsonObject.optString("recharge_id");//充值表ID
                    itemb.file = jsonObject.optString("file");//图标
                    // recharge_money is stored as money and award_money as jlj.
                    itemb.money = jsonObject.optString("recharge_money");//充值金额
                    itemb.jlj = jsonObject.optString("award_money");//充值奖励金

                    // list2 is filled in step with list1, so index i in both refers to the same
                    // tier; with two tiers, list2.get(1) equals list1.get(1).money.
                    info.list2.add(itemb.money);
                    info.list1.add(itemb);
                }
            }

        } else {
            return null;
        }
        return info;
    }

    public class Info {
        public int code;                //状态码
        public String message;          //状态描述

        public List<String> list2 = new ArrayList<>();
        public List<RechargeMoney> list1 = new ArrayList<>();

        public class RechargeMoney {
            public String recharge_id;//充值表ID
            public String file;//图标
            public String money;//充值金额
            public String jlj;//充值奖励金
            /**
             * Never set by parser, so it stays 0 until the caller assigns it.
             */
            public int position;
        }

    }
}
