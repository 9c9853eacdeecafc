package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 首页底部版权信息 (HomeInfo.copyrightItem); nothing reads its content yet.
 */
public class CopyrightItem extends Item {
}
