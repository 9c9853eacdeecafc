package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 未登录
 */
public class NologinItem extends Item {
}
