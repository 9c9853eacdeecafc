/*
 * Carries one boolean, named type, set by the constructor.
 */
package com.lc.cardspace.eventbus;

//新店实体
public class NewShopMove {
    public boolean type;

    public NewShopMove(boolean type) {
        this.type = type;
    }

}
