/*
 * Carries a page value as a String, not an int, set by the constructor.
 */
package com.lc.cardspace.eventbus;

public class Page {
    public String page;

    public Page(String page) {
        this.page = page;
    }
}
