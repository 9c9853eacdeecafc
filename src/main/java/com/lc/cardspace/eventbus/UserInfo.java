/*
 * Holds token and avatar strings and an int state. No constructor is declared, so the strings
 * start null and state starts at 0.
 */
package com.lc.cardspace.eventbus;

public class UserInfo {
    public String token;

    public String avatar;

    public int state;//0-收藏返回  1-分享


}
