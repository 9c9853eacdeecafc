/*
 * Carries one boolean isShow, fixed by the constructor.
 */
package com.lc.cardspace.eventbus;

public class FragmentB {
    public boolean isShow;

    public FragmentB(boolean isShow) {
        this.isShow = isShow;
    }
}
