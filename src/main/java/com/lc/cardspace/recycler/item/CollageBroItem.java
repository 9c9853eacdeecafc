package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团商品 正在拼团的团列表；BaseBroList packs its entries two per CollageingGroup row.
 */
public class CollageBroItem extends Item {
    public List<CollageingGroupList> list = new ArrayList<>();

    /**
     * 一个正在拼的团
     */
    public static class CollageingGroupList extends Item {
        //团id
        public String group_activity_attach_id;
        //团长头像
        public String avatar;
        //团长昵称
        public String nickname;
        //还差几人成团
        public int stillleft;
        //剩余时间，毫秒
        public long count_down;
    }
}
