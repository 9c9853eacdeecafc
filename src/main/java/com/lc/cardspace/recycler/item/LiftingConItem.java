/*
 * Holds two strings, type and record_content, both null until assigned.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class LiftingConItem extends Item {
    public String type;//	操作类型
    public String record_content;//	string	操作详情
}
