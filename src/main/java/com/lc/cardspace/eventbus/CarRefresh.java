/*
 * Wraps a single int type value given at construction.
 */
package com.lc.cardspace.eventbus;

public class CarRefresh {
    public int type;

    public CarRefresh(int type) {
        this.type = type;
    }
}
