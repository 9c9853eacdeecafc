/*
 * Holds one int type code passed to the constructor.
 */
package com.lc.cardspace.eventbus;

public class CollactionItem {
    public int type;

    public CollactionItem(int type) {
        this.type = type;
    }
}
