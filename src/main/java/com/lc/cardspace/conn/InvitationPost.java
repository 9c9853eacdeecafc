/*
 * Builds the invite-a-friend screen as one list of items, in page order, from a single answer. The
 * four items are created together only when the code is 0 and result is an object. Otherwise list
 * stays empty, while code and message are still set.
 */
package com.lc.cardspace.conn;

import com.lc.cardspace.recycler.item.InvitationFriendItem;
import com.lc.cardspace.recycler.item.InvitationRuleItem;
import com.lc.cardspace.recycler.item.InvitationTitleItem;
import com.lc.cardspace.recycler.item.InvitationTwoItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 邀请有礼：邀请人二维码、邀请统计、已邀请的好友和活动规则，按页面顺序排成一个列表。
 */
@HttpInlet(Conn.INVITATION_COURTESY)
public class InvitationPost extends BaseAsyPost<InvitationPost.Info> {

    public InvitationPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Always returns an Info. On code 0 with a "result" object, list holds the title (qr), the
     * summary (people, pocket, order), the invited friends and the rule (url), in that order.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        // Checking result together with the code keeps list all-or-nothing: it holds either all
        // four rows or none of them.
        if (info.code == 0 && result != null) {
            InvitationTitleItem titleItem = new InvitationTitleItem();
            titleItem.qr = result.optString("qr");
            info.list.add(titleItem);

            InvitationTwoItem twoItem = new InvitationTwoItem();
            twoItem.people = result.optString("people");
            twoItem.pocket = result.optString("pocket");
            twoItem.order = result.optString("order");
            info.list.add(twoItem);

            // The friends row is added even when "list" is missing or empty, so on success the
            // rule row is always at index 3.
            InvitationFriendItem friendItem = new InvitationFriendItem();
            JSONArray array = result.optJSONArray("list");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    InvitationFriendItem.Friend friend = new InvitationFriendItem.Friend();
                    friend.nickname = object.optString("nickname");
                    friend.integral = object.optString("integral");
                    friend.price = object.optString("price");
                    // Each field is copied as a string, so numeric points or prices keep the text
                    // form JSON gives them.
                    friend.date_time = object.optString("date_time");
                    friend.title = object.optString("title");
                    friendItem.list.add(friend);
                }
            }
            info.list.add(friendItem);

            InvitationRuleItem ruleItem = new InvitationRuleItem();
            ruleItem.url = result.optString("url");
            info.list.add(ruleItem);
        }
        return info;
    }

    public static class Info {
        public int code;
        public String message;
        /**
         * Holds the rows in display order. Item is the adapter row type, which lets the four kinds
         * share one list.
         */
        public List<Item> list = new ArrayList<>();
    }
}
