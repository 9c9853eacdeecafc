/*
 * Holds a single int type, set by the constructor.
 */
package com.lc.cardspace.eventbus;

public class GoodCommentType {
    public int type;
    public GoodCommentType(int type) {
        this.type=type;
    }
}
