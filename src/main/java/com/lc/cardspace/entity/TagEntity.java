/*
 * Serializable string fields linking a tag to a goods entry, plus name and content.
 */
package com.lc.cardspace.entity;

import java.io.Serializable;

public class TagEntity implements Serializable {

    public String tag_bind_goods_id;
    public String tag_id;
    public String content;
    public String goods_id;
    public String name;
}
