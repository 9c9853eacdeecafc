/*
 * Carries a nickname string given at construction.
 */
package com.lc.cardspace.eventbus;

public class MyInfomationChange {
    public String nickname;

    public MyInfomationChange(String nickname) {
        this.nickname = nickname;
    }
}
