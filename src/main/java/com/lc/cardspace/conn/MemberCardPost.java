/*
 * Reads the member card answer into a list of MemBerCard. On code 0, parser accepts result either
 * as an array, adding one card per entry, or as a single object, adding one card. In both cases
 * card copies the same seven string fields.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.entity.MemBerCard;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会员卡：昵称、会员等级、卡号、可用余额和是否设置了支付密码。
 */
@HttpInlet(Conn.MEMBER_CARD)
public class MemberCardPost extends BaseAsyPost<MemberCardPost.Info> {

    public MemberCardPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info. On code 0 "result" gives the cards: one card for an object, one per
     * entry for an array.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        if (info.code == 0) {
            // optJSONArray returns null when result is an object, which sends control to the
            // object branch; a result that is neither leaves the list empty.
            JSONArray array = t.optJSONArray("result");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    info.list.add(card(array.optJSONObject(i)));
                }
            } else {
                JSONObject object = t.optJSONObject("result");
                if (object != null) {
                    info.list.add(card(object));
                }
            }
        }
        return info;
    }

    /**
     * Missing keys read as "", so every field of the card is non-null.
     */
    private MemBerCard card(JSONObject object) {
        MemBerCard card = new MemBerCard();
        card.nickname = object.optString("nickname");
        card.mark = object.optString("mark");
        card.rank_name = object.optString("rank_name");
        card.card_number = object.optString("card_number");
        card.usable_money = object.optString("usable_money");
        card.growth_value = object.optString("growth_value");
        card.pay_state = object.optString("pay_state");
        return card;
    }

    public static class Info {
        public int code;
        public String message;
        /**
         * Never null; it stays empty when code is not 0 or result is absent.
         */
        public List<MemBerCard> list = new ArrayList<>();
    }
}
