/*
 * Carries one int type, set by its only constructor.
 */
package com.lc.cardspace.entity;

public class Refresh {

    public int type;

    public Refresh(int type) {
        this.type = type;
    }

}
