/*
 * Describes an adapter item by file, type and content strings.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

public class Adv  extends Item {
    public String file;
    public String type;
    public String content;
}
