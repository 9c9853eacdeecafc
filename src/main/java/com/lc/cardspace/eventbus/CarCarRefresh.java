/*
 * Carries one int type, set only through the constructor.
 */
package com.lc.cardspace.eventbus;

public class CarCarRefresh {
    public int type;

    public CarCarRefresh(int type) {
        this.type = type;
    }
}
