package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 省市区街道 选择中的一项；also posted on the EventBus when the user taps one.
 */
public class ExpressAddressItem extends Item {
    //地区id，"0" 表示 暂不选择 / 全市
    public String id;
    public String name;
    //地址级别 1 省 2 市 3 区 4 街道 5
    public int type;
    //是否选中
    public boolean isChoose;
}
