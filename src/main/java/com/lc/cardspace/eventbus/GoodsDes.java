package com.lc.cardspace.eventbus;

/**
 * 商品详情  规格介绍
 */
public class GoodsDes {
    /**
     * With no constructor, type starts at 0, which matches neither listed value.
     */
    public int type;//1-介绍 2-规格
    public String url;

}
