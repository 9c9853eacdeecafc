package com.lc.cardspace.conn;

import com.lc.cardspace.entity.CollageDetailBean;
import com.lc.cardspace.recycler.item.CollinglItem;
import com.lc.cardspace.recycler.item.GoodsItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拼团详情: the goods of one group (团), its state and time left, and its members.
 */
@HttpInlet(Conn.COLLAGE_DETAILS)
public class CollageDetailsPost extends BaseAsyPost<CollageDetailBean> {

    //团id
    public String group_activity_attach_id;

    public CollageDetailsPost(AsyCallBack<CollageDetailBean> back) {
        super(back);
    }

    /**
     * Returns null unless code is 0. The goods and state go into collinglItem (count_down comes in
     * seconds and is kept in milliseconds), member_id is the member who opened the group, and the
     * members ("member_list", the opener first) fill list five to a row: each GoodsItem is one row
     * of Member entries.
     */
    @Override
    protected CollageDetailBean parser(JSONObject object) throws Exception {
        super.parser(object);
        CollageDetailBean bean = new CollageDetailBean();
        bean.code = object.optInt("code");
        bean.message = object.optString("message");
        if (bean.code != 0) {
            return null;
        }
        JSONObject result = object.optJSONObject("result");
        if (result == null) {
            return bean;
        }
        CollinglItem item = new CollinglItem();
        item.goods_id = result.optString("goods_id");
        item.goods_name = result.optString("goods_name");
        item.file = result.optString("file");
        item.group_price = result.optString("group_price");
        item.shop_price = result.optString("shop_price");
        item.group_num = result.optString("group_num");
        item.status = result.optString("status");
        item.count_down = result.optLong("count_down") * 1000L;
        bean.collinglItem = item;
        bean.member_id = result.optString("member_id");
        bean.group_activity_attach_id = result.optString("group_activity_attach_id", group_activity_attach_id);
        bean.stillleft = result.optInt("stillleft");
        JSONArray members = result.optJSONArray("member_list");
        if (members != null) {
            bean.total = members.length();
            GoodsItem row = null;
            for (int i = 0; i < members.length(); i++) {
                JSONObject o = members.optJSONObject(i);
                Member member = new Member();
                member.member_id = o.optString("member_id");
                member.avatar = o.optString("avatar");
                member.nickname = o.optString("nickname");
                if (row == null || row.list.size() == 5) {
                    row = new GoodsItem();
                    bean.list.add(row);
                }
                row.list.add(member);
            }
        }
        return bean;
    }

    /**
     * 参团成员
     */
    public static class Member extends Item {
        public String member_id;
        public String avatar;
        public String nickname;
    }
}
