/*
 * Loads the points home screen. Member points and sign-in data go into memberInfo, a copy of them
 * forms the sign-in card row in arrayList, and the advert goes into adv when there is one. Missing
 * result or member objects are replaced by empty ones, so every code-0 answer yields a card.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.Adv;
import com.lc.cardspace.entity.IntegralHomeInfo;
import com.lc.cardspace.recycler.item.IntegralNoSignInItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 积分首页: the member's points and sign-in state (result.member) and the advert of the points
 * centre (result.adv).
 */
@HttpInlet(Conn.INTEGRAL_HOME)
public class IntegralHomePost extends BaseAsyPost<IntegralHomeInfo> {

    public IntegralHomePost(AsyCallBack<IntegralHomeInfo> back) {
        super(back);
    }

    /**
     * A non-zero code gives null. On success memberInfo is filled and arrayList gets the sign-in
     * card (an IntegralNoSignInItem with the same values) as its one row.
     */
    @Override
    protected IntegralHomeInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        IntegralHomeInfo info = new IntegralHomeInfo();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        if (info.code != 0) {
            return null;
        }
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            // With an empty object every member field reads as "" and no advert is set, instead of
            // parser returning null.
            result = new JSONObject();
        }
        JSONObject member = result.optJSONObject("member");
        if (member == null) {
            member = new JSONObject();
        }
        info.memberInfo.integral = member.optString("integral");
        info.memberInfo.nickname = member.optString("nickname");
        info.memberInfo.pay_points = member.optString("pay_points");
        info.memberInfo.avatar = member.optString("avatar");
        info.memberInfo.sign_state = member.optString("sign_state");//1 今日已签到
        info.memberInfo.continuous_days = member.optString("continuous_days");//连续签到天数

        // The card copies each value rather than referring to memberInfo, so the list row is a
        // separate object filled from the same answer.
        IntegralNoSignInItem signItem = new IntegralNoSignInItem();
        signItem.integral = info.memberInfo.integral;
        signItem.nickname = info.memberInfo.nickname;
        signItem.pay_points = info.memberInfo.pay_points;
        signItem.avatar = info.memberInfo.avatar;
        signItem.sign_state = info.memberInfo.sign_state;
        signItem.continuous_days = info.memberInfo.continuous_days;
        info.arrayList.add(signItem);

        JSONObject adv = result.optJSONObject("adv");
        // An empty adv object counts as no advert, and info.adv is then not assigned here.
        if (adv != null && adv.length() > 0) {
            info.adv = new Adv();
            info.adv.file = adv.optString("file");
            info.adv.type = adv.optString("type");
            info.adv.content = adv.optString("content");
        }
        return info;
    }
}
