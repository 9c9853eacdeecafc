/*
 * Carries one int position, set by the constructor.
 */
package com.lc.cardspace.eventbus;

public class MainItem {
    public int position;

    public MainItem(int position) {
        this.position = position;
    }
}
