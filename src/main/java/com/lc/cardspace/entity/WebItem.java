/*
 * Adapter item whose url, content and name are all set by its single constructor.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

public class WebItem extends Item {
    public String url;
    public String content;
    public String name;

    public WebItem(String url, String content, String name) {
        this.url = url;
        this.content = content;
        this.name = name;
    }
}
