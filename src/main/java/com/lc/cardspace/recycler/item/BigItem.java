package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 首页大图部分的一项 (HomeInfo.big_list); nothing reads its content yet.
 */
public class BigItem extends Item {
}
