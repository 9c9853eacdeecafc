package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 商品评价的一条. advertItem starts empty and holds the video (first, when there is one) and the
 * pictures of the comment.
 */
public class GoodDeatilsComentItem extends Item {
    //评价星级 star_num
    public String star;
    public String content;
    //商家回复
    public String reply;
    //是否匿名
    public String is_anonymous;
    public String create_time;
    //购买时选择的规格
    public String attr;
    public String nickname;
    //头像
    public String thumb;
    public AdvertItem advertItem = new AdvertItem();
}
