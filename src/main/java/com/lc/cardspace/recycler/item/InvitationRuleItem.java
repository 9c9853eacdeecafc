/*
 * Holds a single url string, null until assigned.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvitationRuleItem extends Item {
    public String url;//	string	规则url
}
