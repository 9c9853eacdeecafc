/*
 * Title holder whose constructor sets only title, leaving id null.
 */
package com.lc.cardspace.entity;

public class ScreenTitleItem {
    public String id;
    public String title;

    public ScreenTitleItem(String title) {
        this.title = title;
    }
}
